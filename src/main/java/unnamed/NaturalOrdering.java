/*
 * Compares two values by their own compareTo, as a serializable singleton comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering extends AbstractComparator implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public int compare(Object left, Object right) {
        Comparable leftValue = (Comparable) left;
        Comparable rightValue = (Comparable) right;
        // Null arguments fail with NullPointerException here, so a null never reaches compareTo.
        Objects.requireNonNull(leftValue);
        Objects.requireNonNull(rightValue);
        return leftValue.compareTo(rightValue);
    }

    private static final long serialVersionUID = 0;

    @Override
    public String toString() {
        return "Ordering.natural()";
    }

    /**
     * Returns the singleton instance on deserialization.
     */
    private Object readResolve() {
        // Deserialization yields INSTANCE, so a serialization round trip still gives the single
        // shared comparator.
        return INSTANCE;
    }
}
