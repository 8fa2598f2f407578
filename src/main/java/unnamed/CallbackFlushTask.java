/*
 * Calls onFlush(true) on each callback in the shared registry list, then clears the shared
 * flushing flag in a finally block. Any throwable goes to CrashShield. If CrashShield already
 * lists the registry as crashing, the task returns without clearing the flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackFlushTask implements Runnable {
	@Override
	public final void run() {
		AtomicBoolean flushing = CallbackRegistry.flushing;
		if (CrashShield.crashingObjects.contains(CallbackRegistry.class)) {
			return;
		}
		try {
			try {
				ArrayList callbacks = CallbackRegistry.callbacks;
				// The size is read once, so callbacks added during the loop are not visited on
				// this pass.
				int size = callbacks.size();
				int i = 0;
				while (i < size) {
					Object callback = callbacks.get(i);
					i++;
					((CallbackRegistry.Callback) callback).onFlush(true);
				}
			} finally {
				flushing.set(false);
			}
		} catch (Throwable e) {
			CrashShield.handleThrowable(CallbackRegistry.class, e);
		}
	}
}
