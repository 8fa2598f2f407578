/*
 * Suspends until the view model's login job finishes; returns null when there is no job.
 */
package unnamed

class LoginEmailCoroutine(private val viewModel: LoginViewModel) {
    suspend fun run(): Unit? = viewModel.loginJob?.join()
}
