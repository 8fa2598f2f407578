/*
 * Emits each value by sending it to the producer scope's channel.
 */
package unnamed

class ChannelFlowCollector<T>(scope: ProducerScope<T>) : FlowCollector<T> {
  @JvmField
  val channel: SendChannel<T> = scope

  override suspend fun emit(value: T) {
    channel.send(value)
  }
}
