/*
 * A layer that draws its layer model's shapes through one ContentContainer, and forwards bounds,
 * drawing and key-path lookups to it. Blur and drop-shadow effects come from its own model when
 * set, and otherwise from the parent composition's model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedCompositionLayer extends LayerBase {

   public final ContentContainer shapeGroup;
   public final ParentLayerGroup composition;


   public NestedCompositionLayer(AnimationHost host, LayerModel layerModel, ParentLayerGroup composition, ContentOptions options) {
      super(host, layerModel);
      this.composition = composition;
      // All of the layer's shapes are wrapped in one container model named "__container".
      ShapeContainerModel containerModel = new ShapeContainerModel("__container", false, layerModel.shapes);
      this.shapeGroup = new ContentContainer(host, this, containerModel, options);
      List emptyList = Collections.EMPTY_LIST;
      this.shapeGroup.linkDependencies(emptyList, emptyList);
   }

   @Override
   public final void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
      super.getBounds(bounds, parentMatrix, applyParents);
      // The parent's bounds are computed first, then the shapes are measured with this layer's
      // transformMatrix.
      this.shapeGroup.computeBounds(bounds, this.transformMatrix, applyParents);
   }

   @Override
   public final void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
      // No transform of its own is applied here; the container receives the parent matrix and
      // alpha as passed in.
      this.shapeGroup.draw(canvas, parentMatrix, alpha);
   }

   @Override
   public final LayerBlur getBlurEffect() {
      LayerBlur blurEffect = this.layerModel.blurEffect;
      if(blurEffect != null) {
         return blurEffect;
      } else {
         // The fallback may still be null if the composition's model sets no blur either.
         blurEffect = this.composition.layerModel.blurEffect;
         return blurEffect;
      }
   }

   @Override
   public final LayerDropShadow getDropShadowEffect() {
      LayerDropShadow dropShadowEffect = this.layerModel.dropShadowEffect;
      if(dropShadowEffect != null) {
         return dropShadowEffect;
      } else {
         dropShadowEffect = this.composition.layerModel.dropShadowEffect;
         return dropShadowEffect;
      }
   }

   @Override
   public final void resolveKeyPath(PropertyPath path, int depth, ArrayList accumulator, PropertyPath currentPartialPath) {
      this.shapeGroup.resolveKeyPath(path, depth, accumulator, currentPartialPath);
   }
}
