/*
 * Contract for running a Runnable on behalf of a given billing product type.
 */
package unnamed

interface TaskDispatcher {
    fun dispatch(target: BillingProductType, task: Runnable)
}
