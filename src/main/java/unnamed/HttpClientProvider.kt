/*
 * Abstraction over anything able to hand out a Client instance.
 */
package unnamed

interface HttpClientProvider {

    fun getClient(): Client
}
