package unnamed

/**
 * The client an HttpClientProvider supplies.
 */
interface Client
