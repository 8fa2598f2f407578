package unnamed

class CardConfigFetcher {
    suspend fun fetch(flowCollector: FlowCollector<CardConfig?>) {
        val config = ApiClients.primaryApi.getBotCardConfig()
        // Only the data field is emitted and may be null; request exceptions propagate to the
        // caller.
        flowCollector.emit(config.data)
    }
}
