package unnamed

import com.tellevia.talky.account.AppUser
import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Logs in (guest by device id, or by email) and hands the signed-in user to the login screens. */
class LoginViewModel : BaseViewModel() {
    /** The running login, so a second tap does not start another. */
    var loginJob: CallbackCoroutine<Unit>? = null

    /** The user once logged in (u/login, then u/info and system/conf); null until then. */
    val userFlow = MutableStateFlow<AppUser?>(null)
    val holder get() = userFlow

    suspend fun login(request: SignInRequest) {
        showLoading()
        val token = ApiClients.primaryApi.login(request)?.data?.token.orEmpty()
        if (token.isEmpty()) return
        AppSettings.accountToken = token
        val user = ApiClients.primaryApi.getUserInfo(true)?.data ?: return
        AppUserManager.setUser(user, true)
        // The system config, as the splash loads it with a stored token.
        AppSettings.system = ApiClients.primaryApi.getSystemConfig()?.data
        userFlow.value = user
    }
}

/** Guest login: the device id as the account (platform "visitor"). */
class LoginTask(private val viewModel: LoginViewModel, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(SignInRequest())
}

/** Login by email and password; an unknown address signs up. */
class EmailLoginBlock(private val email: String, private val password: String, private val viewModel: LoginViewModel, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(SignInRequest(email = email, password = password))
}

/** A tap while a login runs: waits for that login instead of starting another. */
class ActiveLoginTask(private val viewModel: LoginViewModel, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginJob?.join()
    }
}
/** A tap on the email login while a login runs: waits for that login (LoginEmailCoroutine). */
class LoginInProgressBlock(private val viewModel: LoginViewModel, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginEmailCoroutine(viewModel).run()
    }
}

/** When a login ends either way: it is no longer running and the loading state goes. */
class LoginCompletionAction(private val viewModel: LoginViewModel, private val unused: Int) : (Unit?) -> Unit {
    override fun invoke(result: Unit?) {
        viewModel.loginJob = null
        viewModel.dismissLoading()
    }
}
typealias LoginFinishedCallback = LoginCompletionAction
