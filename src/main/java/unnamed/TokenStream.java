package unnamed;

/**
 * Base of ArrayBackedNode; it declares nothing that its subclass uses.
 */
public abstract class TokenStream {
}
