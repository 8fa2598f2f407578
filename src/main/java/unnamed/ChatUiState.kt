package unnamed

import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.bean.Scenario

/**
 * The chat screen's header and footer state, one mutable instance that TalkViewModel re-emits on uiStateFlow:
 * scenario text (footer), cover, intimacy, free messages left, the first-pay offer, photo and gift buttons, scenes.
 */
class ChatUiState {
    var message: String = ""
    var cover: String = ""
    var intimacy: Int = 0
    var chatCount: Int = 0
    var firstPay: FlashProduct? = null
    var photoEnable: Boolean = false
    /** The gift button shows while a first-pay offer is there. */
    val hasGift: Boolean get() = firstPay != null
    var scenes: List<Scenario> = emptyList()
}
