package unnamed

import androidx.lifecycle.ViewModel
import com.tellevia.talky.helper.TalkDesign
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The bubble design being edited (a copy of AppSettings.talkDesign; DesignActivity stores it on save). Both style flows
 * emit on every post, also when the same style object was changed in place.
 */
class DesignViewModel : ViewModel() {
    val talkDesign: TalkDesign = AppSettings.talkDesign?.let { it.copy(role = it.role.copy(), user = it.user.copy()) } ?: TalkDesign()
    val roleStyle = StyleFlow(talkDesign.role)
    val userStyle = StyleFlow(talkDesign.user)
    /** A page asks for the colour dialog. */
    val showDialog = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** The styles were reset: an open colour dialog reloads them. */
    val refreshEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Font size of each of the five level buttons. */
    val levelThresholds = mapOf(1 to 11, 2 to 13, 3 to 15, 4 to 17, 5 to 19)

    /** One font size for both sides. */
    fun selectLevel(fontSize: Int) {
        talkDesign.role.fontSize = fontSize
        talkDesign.user.fontSize = fontSize
        roleStyle.post(talkDesign.role)
        userStyle.post(talkDesign.user)
    }

    class StyleFlow(
        initial: DialogueStyle,
        private val flow: MutableSharedFlow<DialogueStyle> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST),
    ) : Flow<DialogueStyle> by flow {
        var value: DialogueStyle = initial
            set(style) {
                field = style
                flow.tryEmit(style)
            }

        init {
            flow.tryEmit(initial)
        }

        fun post(style: DialogueStyle) {
            value = style
        }
    }
}
