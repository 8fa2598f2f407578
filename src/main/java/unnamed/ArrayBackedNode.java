/*
 * A TokenStream subclass that only adds a public element array.
 */
package unnamed;

public final class ArrayBackedNode extends TokenStream {
    public Object[] elements;
}
