/*
 * ScopedSource and its nested Marker only extend BaseSource and add no members.
 */
package unnamed

public interface ScopedSource : BaseSource {

    public interface Marker : BaseSource
}
