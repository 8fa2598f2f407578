/*
 * Saves profile fields inside a coroutine: it sends the update, then fetches the user info again
 * and stores the result as the current user.
 */
package unnamed

import com.tellevia.talky.account.AppUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UpdateUserInfoLambda(
    private val nickname: String,
    private val avatar: String,
    private val gender: Int,
    private val birthYear: Int,
    private val region: Int,
    private val signature: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1)
        ApiClients.primaryApi.updateProfile(nickname, avatar, gender, birthYear, region, signature)
        // The fetch runs after the update has returned, so the user that gets stored should carry
        // the saved fields.
        val response = ApiClients.primaryApi.getUserInfo(false)
        AppUserManager.setUser(response?.data as AppUser?, true)
    }
}
