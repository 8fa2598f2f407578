package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class BlurEffects {
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        // With MIRROR tiling, samples past the edges take mirrored content instead of being left
        // empty.
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
    }
}
