package unnamed

import com.tellevia.talky.bean.Speech
import kotlinx.coroutines.Job

/** The translation languages (name and code), loaded once from the app's speech list. */
object SpeechMgr {
    /** The loading job TalkyApplication starts; others may wait on or cancel it. */
    var job: Job? = null
    private val speeches = mutableListOf<Speech>()

    fun getSpeeches(): MutableList<Speech> = speeches

    suspend fun prepare() {
        if (speeches.isEmpty()) SpeechLoadCoroutine().loadSpeeches()
    }

    /** The language's display name for its code; the code itself when the list lacks it. */
    fun getLanguageName(code: String): String = speeches.firstOrNull { it.code.equals(code, true) }?.name ?: code

    fun translate(code: String): String = getLanguageName(code)
}
