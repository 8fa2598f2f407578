package unnamed

import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.bean.Scenario

/**
 * Mutable chat settings holder whose properties all default to false, 0, empty or null, so
 * TalkConfig() needs no arguments.
 */
data class TalkConfig(
    var photoEnable: Boolean = false,
    var chatCount: Int = 0,
    var intimacy: Int = 0,
    var message: String = "",
    var hasGift: Boolean = false,
    var gift: FlashProduct? = null,
    var scenes: List<Scenario> = emptyList()
)
