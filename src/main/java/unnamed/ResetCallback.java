package unnamed;

public final class ResetCallback implements SuspendFunction2 {
    public final ValueSink sink;

    public ResetCallback(ValueSink sink) {
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments must be non-null with the given types; their values are otherwise ignored
        // and the sink is always cleared.
        String str = (String) object;
        ((Integer) object2).getClass();
        str.getClass();
        this.sink.set(null);
        return UnitValue.INSTANCE;
    }
}
