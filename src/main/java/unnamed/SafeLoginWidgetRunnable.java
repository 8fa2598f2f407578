/*
 * Runs the login widget's a() unless its class has already been reported, and sends any throwable
 * to CrashShield instead of to the caller.
 */
package unnamed;

public final class SafeLoginWidgetRunnable implements Runnable {
  public final com.facebook.login.widget.a target;

  public SafeLoginWidgetRunnable(com.facebook.login.widget.a widget) {
    this.target = widget;
  }

  @Override
  public final void run() {
    com.facebook.login.widget.a widget = this.target;
    // Once a crash is recorded for the class, later runs do nothing.
    if (CrashShield.reportedObjects.contains(com.facebook.login.widget.a.class)) {
      return;
    }
    try {
      widget.a();
    } catch (Throwable th) {
      CrashShield.handleCrash(com.facebook.login.widget.a.class, th);
    }
  }
}
