/*
 * Creates a new RenderNode labelled "BlurViewNode" on every call; nothing is cached or shared.
 */
package unnamed;

import android.graphics.RenderNode;

public final class BlurRenderNodeFactory {
    public static RenderNode createBlurNode() {
        return new RenderNode("BlurViewNode");
    }
}
