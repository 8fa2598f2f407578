package unnamed

import kotlinx.coroutines.CoroutineScope

/** Reloads the user from the server (u/info); a failure leaves the stored user as it was. */
class RefreshUserBlock(private val refresh: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { AppUserManager.loadUser(refresh) }.exceptionOrNull()?.printStackTrace()
    }
}

/** Sends the profile and the push token to the server (u/update), then reloads the user. */
class SyncUserBlock(
    private val headImg: String,
    private val nickName: String,
    private val age: Int,
    private val nsfw: Int,
    private val id: Int,
    private val lang: String,
    private val fcmToken: String,
    private val gender: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AppSettings.accountToken.isEmpty()) return
        runCatching {
            ApiClients.primaryApi.updateProfile(nickName, headImg, age, nsfw, gender, fcmToken.ifEmpty { null })
            AppUserManager.loadUser(false)
        }.exceptionOrNull()?.printStackTrace()
    }
}
