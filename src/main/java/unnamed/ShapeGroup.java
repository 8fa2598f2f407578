/*
 * Holds a named, possibly hidden group of child content models and turns itself into a
 * ContentGroup for drawing.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentModel {
    public final boolean hidden;
    public final String name;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show through here.
     */
    public final List<ContentModel> shapes;

    public ShapeGroup(String str, boolean z, List list) {
        this.name = str;
        this.shapes = list;
        this.hidden = z;
    }

    @Override
    public final Content toContent(DrawableHost drawableHost, CompositionData compositionData, LayerModel layerModel) {
        return new ContentGroup(drawableHost, layerModel, this, compositionData);
    }

    @Override
    public final String toString() {
        // Example: a group named "g" with no shapes prints ShapeGroup{name='g' Shapes: []}.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
