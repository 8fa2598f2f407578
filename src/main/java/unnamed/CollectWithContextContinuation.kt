/*
 * Hands collection straight to the operator's flowCollect with the given collector and adds
 * nothing around the call.
 */
package unnamed

suspend fun collectWithContextUndispatched(
    operator: ChannelFlowOperator<Any?, Any?>,
    collector: FlowCollector<Any?>
) {
    operator.flowCollect(collector)
}
