/*
 * Immutable description of a named, indexed path shape with keyframes and a closed flag. toContent
 * wraps it in a ShapeContent for the given host and layer and does not use the composition.
 */
package unnamed;

public final class ShapePathEntry implements ContentModel {
    public final boolean closed;
    public final int index;
    public final String name;
    public final PathKeyframes shape;

    public ShapePathEntry(String name, int index, PathKeyframes shape, boolean closed) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.closed = closed;
    }

    @Override // unnamed.ContentModel
    public y30ContentPlaceholder toContent(RenderHost host, Composition composition, BaseLayer layer) {
        return new ShapeContent(host, layer, this);
    }

    public String toString() {
        // Only name and index appear in the text, for example ShapePath{name=Path 1, index=0}.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
