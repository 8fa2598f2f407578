/*
 * Asks the primary API to buy all cards for the view model's role. If data comes back, it updates
 * the user's energy with the returned surplus and then updates that role's profile. Otherwise it
 * returns null.
 */
package unnamed

import com.tellevia.talky.db.role.ProfileManager
import kotlinx.coroutines.CoroutineScope

/**
 * 一键全包
 */
internal class BuyAllCoroutine(private val viewModel: RoleViewModel) : suspend (CoroutineScope) -> Unit? {
    
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val roleId: Int = viewModel.roleId
        val response = ApiClients.primaryApi.buyAllCards(roleId)
        
        return response?.data?.let { surplus ->
            // 更新用户能量
            AppUserManager.updateUserEnergy(surplus.surplus)
            // 更新角色信息
            ProfileManager.updateProfile(roleId, RoleInfoUpdate())
        }
    }
}
