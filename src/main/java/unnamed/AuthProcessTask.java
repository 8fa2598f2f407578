/*
 * Runs validation and then success handling for a login result, and turns the two handled
 * exception types into onFailure calls.
 */
package unnamed;

import android.os.Bundle;

public final class AuthProcessTask implements Runnable {
    public final LoginHandler handler;
    public final LoginFlow.Request request;
    public final Bundle extras;

    public AuthProcessTask(LoginHandler loginHandler, LoginFlow.Request request, Bundle extras) {
        this.handler = loginHandler;
        this.request = request;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginHandler loginHandler = this.handler;
        LoginFlow.Request request = this.request;
        Bundle bundle = this.extras;
        try {
            // onSuccess runs only if validateResult returns without throwing.
            loginHandler.validateResult(request, bundle);
            loginHandler.onSuccess(request, bundle);
        } catch (FacebookServiceErrorException e) {
            com.facebook.f error = e.facebookError;
            // Passes the error's d, a() and b_3 values, with b_3 turned into text by
            // String.valueOf.
            loginHandler.onFailure(request, error.d, error.a(), String.valueOf(error.b_3));
        } catch (ReportingException e2) {
            // Only the message is reported; the other two failure arguments are null.
            loginHandler.onFailure(request, null, e2.getMessage(), null);
        }
    }
}
