/*
 * Calls dispose on the held disposable whenever a is invoked, whatever the cause, including null.
 */
package unnamed

class DisposeOnCancelHandler(
    val disposable: xf0
) : nf1() {

    override fun a(cause: Throwable?) {
        disposable.dispose()
    }
}
