package unnamed;

import android.os.StrictMode;

/** A wrapper runnable that sets the thread priority and policy on the thread that runs it. */
public final class ThreadPriorityRunnable implements Runnable {
  public final ThreadConfig config;

  public final Runnable delegate;

  public ThreadPriorityRunnable(ThreadConfig config, Runnable delegate) {
    this.config = config;
    this.delegate = delegate;
  }

  @Override
  public final void run() {
      // Priority and policy are set before the delegate runs and stay on the thread afterwards. A
      // null policy leaves the current one in place.
      android.os.Process.setThreadPriority(config.priority);
      StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
      if (threadPolicy != null) {
        StrictMode.setThreadPolicy(threadPolicy);
      }
      delegate.run();
  }
}
