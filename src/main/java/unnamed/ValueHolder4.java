/*
 * Serializable base for a holder that reports whether it contains a value and returns that value.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueHolder4<T> implements Serializable {
    private static final long serialVersionUID = 0;

    public abstract boolean isPresent();

    public abstract T get();

}
