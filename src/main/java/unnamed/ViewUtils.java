/*
 * Small static helpers for hashing, a shimmer placeholder with a Coil loader, and a guard that
 * always throws.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

import coil.Coil;
import coil.ImageLoader;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

public final class ViewUtils {
   public static int hashCombine(int seed, int multiplier, String element) {
      // For example, seed 1 and multiplier 31 give (1 + hash) * 31, with int overflow wrapping; a
      // null element throws.
      return (seed + element.hashCode()) * multiplier;
   }

   public static ImageLoader configureLayerAndCallback(ShimmerDrawable drawable, View view, int layerType, View callbackView) {
      // The loading shimmer: alpha highlight, sweeping left to right, started with the request.
      drawable.setShimmer(new Shimmer.AlphaHighlightBuilder().setBaseAlpha(0.7f).setHighlightAlpha(0.6f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build());
      // The layer is given a new default Paint.
      view.setLayerType(layerType, new Paint());
      // Invalidation requests from the drawable go to callbackView, so that view redraws the
      // shimmer.
      drawable.setCallback(callbackView);
      // Returns the Coil image loader for the view's context.
      return Coil.imageLoader(view.getContext());
   }

   public static void throwNotInstantiable() {
      // Throws on every call, so no code after a call to it can run.
      throw new IllegalStateException();
   }
}
