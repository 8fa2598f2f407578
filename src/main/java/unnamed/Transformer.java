/*
 * One-method contract that maps an input of type T to a result of type U.
 */
package unnamed;

public interface Transformer<T, U> {
   U apply(T input);
}
