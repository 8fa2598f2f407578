/*
 * Calls ad0.b with 1, then collects momentEvents through a delegate-bound MomentEventCollector.
 */
package unnamed

suspend fun initMoment(delegate: MomentDelegate): Any? {
    ad0.b(1L)
    val momentFlow = delegate.viewModel.momentEvents
    return momentFlow.collectFlow(
        MomentEventCollector(delegate)
    )
}
