package unnamed

import com.tellevia.talky.bean.Scenario

/** A role's scenarios: the list from the server, and unlocking one for its energy price. */
class SceneRepository(private val botId: Int) {
    suspend fun getScenes(): List<Scenario> = ApiClients.primaryApi.getScenarioList(botId)?.data?.list.orEmpty()

    /** The server charges the scene's point price; the energy balance it answers becomes the user's. */
    suspend fun unlockScene(sceneId: Int): Boolean {
        val data = ApiClients.primaryApi.unlockScenario(botId, sceneId)?.data as? Map<*, *> ?: return false
        (data["surplus"] as? Number)?.let { AppUserManager.updateUserEnergy(it.toInt()) }
        return true
    }
}
