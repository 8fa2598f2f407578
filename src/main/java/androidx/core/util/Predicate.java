/*
 * Defines a test on one value, with default methods that combine tests into short-circuiting
 * lambdas and static helpers for equality, null checks and negation.
 */
package androidx.core.util;

import java.util.Objects;

import unnamed.IsNullPredicate;
import unnamed.NegatingPredicate;

public interface Predicate<T> {
    default Predicate<T> and(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        // The && short-circuits, so other is not called when this test is false; other is
        // null-checked once, when and is called, not on each test.
        return t -> test(t) && other.test(t);
    }

    default Predicate<T> negate() {
        return new NegatingPredicate(this, 1);
    }

    default Predicate<T> or(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> test(t) || other.test(t);
    }

    boolean test(T t);

    static boolean testNegated(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    static <T> Predicate<T> isEqual(Object target) {
        if (target == null) {
            return new IsNullPredicate();
        }
        return obj -> target.equals(obj);
    }

    static <T> Predicate<T> not(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }
}
