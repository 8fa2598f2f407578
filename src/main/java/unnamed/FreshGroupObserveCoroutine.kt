package unnamed

/**
 * Suspends for 1 ms, then collects eventFlow with a FreshGroup2StateHandler.
 */
fun FreshGroupFragment.observeViewModel(): suspend LaunchedCoroutine<*>.() -> Any? = {
    delay(1L)
    viewModel.eventFlow.collectFlow(FreshGroup2StateHandler(null, this@observeViewModel))
}
