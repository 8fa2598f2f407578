/*
 * Buys card productId; when the response carries a Surplus, it updates the user's energy and
 * records the product on the role's profile.
 */
package unnamed

import com.tellevia.talky.bean.Surplus
import com.tellevia.talky.db.role.ProfileManager

class RoleUnlockCoroutine(val productId: Int, private val viewModel: RoleViewModel) {
    suspend fun run(): Unit {
        (ApiClients.primaryApi.buyCard(productId)?.data as Surplus?)?.let { data ->
            AppUserManager.updateUserEnergy(data.surplus)
            ProfileManager.updateProfileField(viewModel.roleId, productId)
        }
    }
}
