package unnamed;

import android.graphics.Path;

/**
 * Shape content that exposes its geometry as an Android Path.
 */
public interface PathHolder extends ShapeContent {
    Path getPath();
}
