package unnamed

import com.tellevia.talky.bean.Reward

/** The rewarded-ad placements; each has its own ad unit in the server's ad config. */
enum class AdType(val unitId: (Reward) -> String) {
    BUY({ it.budId }), NORMAL({ it.normalId }), CHAT({ it.chatId }), SIGN({ it.signId });

    /** The placement is on when the ad config names a unit for it. */
    val enabled: Boolean get() = AppSettings.rewardConfig2?.let(unitId).isNullOrBlank().not()
}

typealias AdScene = AdType
typealias AdMode = AdType
typealias AdPage = AdType
