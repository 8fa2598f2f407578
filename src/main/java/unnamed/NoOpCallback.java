package unnamed;

public final class NoOpCallback implements ResultCallback {
    @Override
    public final void onResult(CallResult response) {
    }
}
