package unnamed

import com.tellevia.talky.ui.activity.EnergyActivity
import com.funnyai.chatplay.R

class ShowAdCoroutine(private val activity: EnergyActivity) : suspend (c60) -> Unit {

    override suspend fun invoke(scope: c60) {
        val result: Boolean? = l93.d(16000L, AdSuccessTask()) as Boolean?
        if (result ?: false) {
            val reward = AdCallback(activity, 1)
            AdManager.show(AdScene.BUY, activity, reward)
        } else activity.showToast(activity.getString(R.string.energy_fetch_failed))
    }
}
