package unnamed;

import android.graphics.Paint;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ViewUtils {
   public static int hashCombine(int seed, int multiplier, String element) {
      // Example: seed 1, multiplier 31, element "a" (hash 97) gives 3038; overflow wraps, and a
      // null element throws.
      return (seed + element.hashCode()) * multiplier;
   }

   public static DataSourceFactory configureLayerAndCallback(TransformDrawable drawable, ImageFilterView view, int layerType, ImageFilterView callbackView) {
      // Applies the transform to all four corners.
      drawable.setTransform(new ShapeTransform.Builder().topLeft().topRight().bottomLeft().bottomRight().build());
      view.setLayerType(layerType, new Paint());
      drawable.setCallback(callbackView);
      return ImageLoaderProvider.getImageLoader(view.getContext());
   }

   public static void throwNotInstantiable() {
      // Always throws.
      throw new IllegalStateException();
   }
}
