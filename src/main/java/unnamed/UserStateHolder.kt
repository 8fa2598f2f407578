package unnamed

import com.tellevia.talky.account.AppUser
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the signed-in user; ConsumerLambda (kind 0) reloads it from AppSettings when a list arrives. */
interface UserStateHolder {
    val userState: MutableStateFlow<AppUser?>
}
