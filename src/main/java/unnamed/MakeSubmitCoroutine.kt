/*
 * Submits the bot being edited in a MakeViewModel, running every step inside launchSafety. It
 * checks that there is a scene and picks a main one, uploads the avatar and the card images, then
 * creates or updates the bot through the API. After that it deletes the local draft and emits true
 * on MakeViewModel.events. Each failed check shows a toast and returns early; the two upload
 * checks also hide loading.
 */
package unnamed

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.db.MakeDatabase
import com.tellevia.talky.db.role.ProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine to handle form submission.
 * Validates data, uploads avatar, and saves profile to backend and local DB.
 */
internal class MakeSubmitCoroutine(
    private val viewModel: MakeViewModel,
) {
    internal fun run() {
        val business = viewModel.submitState
        viewModel.launchSafety {
            delay(1)
            // A first message or at least one scene is required; with neither there is nothing to
            // submit.
            if (viewModel.robot.firstMessage.isEmpty() && viewModel.robot.scenarioList.isEmpty()) {
                viewModel.showToast(TalkyApplication.instance.getString(com.funnyai.chatplay.R.string.at_least_one_scene))
                return@launchSafety
            }
            // A scene whose scenarioId is -1 is copied into the main firstMessage and scenario.
            var robot =
                viewModel.robot.scenarioList
                    .firstOrNull { it.scenarioId == -1 }
            if (robot != null) {
                viewModel.robot.firstMessage = robot.firstMessage
                viewModel.robot.scenario = robot.scenario
            }
            // If the main scene is still incomplete, the -1 scene or else the first listed scene
            // is used: scenes [A(id 3), B(id 5)] make A the main scene and leave [B].
            if (viewModel.robot.firstMessage.isEmpty() || viewModel.robot.scenario.isEmpty()) {
                robot =
                    viewModel.robot.scenarioList
                        .firstOrNull { it.scenarioId == -1 }
                        ?: viewModel.robot.scenarioList.firstOrNull()
                if (robot == null) {
                    viewModel.showToast(TalkyApplication.instance.getString(com.funnyai.chatplay.R.string.at_least_one_scene))
                    return@launchSafety
                }
                viewModel.robot.firstMessage = robot.firstMessage
                viewModel.robot.scenario = robot.scenario
                // The chosen scene becomes the main one, so it leaves the scene list
                viewModel.robot.scenarioList = viewModel.robot.scenarioList.filter { it != robot }
            }
            viewModel.refreshScenarios()
            // submitState stays false on every early return below and is set true only after the
            // backend call and the local delete.
            business.value = false
            viewModel.uploadAvatar()
            // The avatar must end up as a value starting with http; an empty value or a local path
            // stops the submit.
            if (viewModel.robot.avatar.isEmpty() || !viewModel.robot.avatar.startsWith("http")) {
                viewModel.showToast(TalkyApplication.instance.getString(com.funnyai.chatplay.R.string.fail_upload_avatar))
                viewModel.hideLoading()
                return@launchSafety
            }
            // Card photos upload on the IO dispatcher and finish before the card urls are checked.
            withContext(Dispatchers.IO) {
                with(UploadPhotoCoroutine(viewModel)) { invoke() }
            }
            // Any card still holding an empty url counts as failed, and the toast reports how
            // many.
            val invalidImages = viewModel.robot.cards.filter { it.url.isEmpty() }
            if (invalidImages.isNotEmpty()) {
                viewModel.showToast(
                    TalkyApplication.instance.getString(
                        com.funnyai.chatplay.R.string.image_upload_failed, invalidImages.size),
                )
                viewModel.hideLoading()
                return@launchSafety
            }
            // A createId of -1 or lower means the bot has no server id yet, so it is created;
            // otherwise the request carries createId and updates the bot.
            if (viewModel.robot.createId <= -1) {
                val request = viewModel.toRequest()
                ApiClients.primaryApi.createBot(request)
            } else {
                val request = viewModel.toRequest()
                request.id = viewModel.robot.createId
                ApiClients.primaryApi.updateBot(request)
                // After an update, the cached role entry for this botId is removed.
                ProfileManager.roleCache.remove(ProfileManager.buildCacheKey(viewModel.robot.botId))
            }
            val d = MakeDatabase.getInstance()
            // The submitted draft leaves the local drafts (as the preview's delete does).
            d.deleteRoom(viewModel.robot.id)
            business.value = true
            // Emitted only after submitState turns true, so it signals a completed submit.
            MakeViewModel.events.emit(true)
        }
    }
}
