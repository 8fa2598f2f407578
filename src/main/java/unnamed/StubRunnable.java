/*
 * Runnable whose run method always throws a NullPointerException.
 */
package unnamed;

public final class StubRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
