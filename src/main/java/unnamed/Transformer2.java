/*
 * Converts one input value of type F into a result of type T.
 */
package unnamed;

public interface Transformer2<F, T> {
    T apply(F input);
}
