/*
 * Wraps another ValueAdapter so that null is handled here and never reaches the delegate: reading
 * a NULL token consumes it and returns null, writing null emits a null value, and every other read
 * or write passes through unchanged.
 */
package unnamed;

import java.io.IOException;

public final class NullSafeTypeAdapter<T> extends ValueAdapter<T> {
    public final ValueAdapter<T> delegate;

    public NullSafeTypeAdapter(ValueAdapter<T> valueAdapter) {
        this.delegate = valueAdapter;
    }

    @Override
    public final T read(ValueReader reader) throws IOException {
        if (reader.peek() == ValueReader.Token.NULL) {
            reader.nextNull();
            return null;
        }
        return (T) this.delegate.read(reader);
    }

    @Override
    public final void write(ValueWriter writer, T t) throws IOException {
        if (t == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, t);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
