/*
 * Suspends until the view model's loginJob finishes; if there is no job, it returns null at once.
 */
package unnamed

internal suspend fun guestLogin(viewModel: LoginViewModel): Unit? {
    return viewModel.loginJob?.join()
}
