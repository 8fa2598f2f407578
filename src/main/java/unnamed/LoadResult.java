/*
 * Holds the outcome of a load, either a payload or a throwable. Each constructor sets one field
 * and leaves the other null.
 */
package unnamed;

import java.util.Arrays;

public final class LoadResult<V> {
    public final Throwable error;
    public final ResultPayload value;

    public LoadResult(ResultPayload value) {
        this.value = value;
        this.error = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LoadResult) {
            LoadResult other = (LoadResult) object;
            // Payloads compare by identity, not equals. Errors compare by their toString text, so
            // two exceptions with the same class and message are equal. Two distinct results whose
            // payload and error are both null are never equal.
            if (this.value != null && this.value == other.value) {
                return true;
            }
            Throwable error = this.error;
            if (error != null && other.error != null) {
                return error.toString().equals(other.error.toString());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public LoadResult(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
