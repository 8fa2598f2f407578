package unnamed;

public final class ErrorCallbackHandler implements ResultCallback2 {
    public final NoArgFunction callback;

    public ErrorCallbackHandler(NoArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
        NoArgFunction callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        error.printStackTrace();
    }
}
