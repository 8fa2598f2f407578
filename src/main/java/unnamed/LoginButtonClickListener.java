/*
 * Click listener that calls a() on the wrapped login button and routes any Throwable to
 * CrashGuard. When CrashGuard lists that button class as disabled, clicks do nothing.
 */
package unnamed;

import android.view.View;

public final class LoginButtonClickListener implements View.OnClickListener {
  public final com.facebook.login.widget.a loginButton;

  public LoginButtonClickListener(com.facebook.login.widget.a loginButton) {
    this.loginButton = loginButton;
  }

  @Override
  public final void onClick(View v) {
    com.facebook.login.widget.a button = this.loginButton;
    if (CrashGuard.disabledClasses.contains(com.facebook.login.widget.a.class)) {
      return;
    }
    try {
      button.a();
    } catch (Throwable e) {
      CrashGuard.handleThrowable(com.facebook.login.widget.a.class, e);
    }
  }
}
