/*
 * Renders a group of child layers as one layer. The constructor builds each child from its
 * LayerModel, pairs matted layers with their mattes, and links parents by id. Bounds, drawing,
 * key-path lookup, visibility and progress are then passed down to the children. Progress can be
 * remapped through progressAnimation, which comes from the layer's time remapping or from a
 * TIME_REMAP value callback. setProgress converts progress into the children's time before handing
 * it on.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositionLayer extends BaseLayer {
    /**
     * Children in the same order as their models, with mattes left out. draw renders from the last
     * index down to 0, so the first model is painted on top.
     */
    public final ArrayList layers;
    /**
     * Scratch rect reused for every child in getBounds.
     */
    public final RectF childBounds;
    /**
     * The model's width and height mapped through the parent matrix. It is rebuilt on each draw
     * and serves as both the clip and the saveLayer rect.
     */
    public final RectF layerBounds;
    public final Paint layerPaint;
    /**
     * When false, the layer named "__container" draws its children without clipping to
     * layerBounds.
     */
    public boolean clipChildren;
    /**
     * Null when the model has no time remapping and no TIME_REMAP callback is set. setProgress
     * then uses the plain start-frame offset.
     */
    public KeyframeAnimation<Float, Float> progressAnimation;
    /**
     * The last value passed to setProgress, before any remapping or stretch.
     */
    public float progress;

    public CompositionLayer(LottieDrawable lottieDrawable, LayerModel layerModel, List<LayerModel> layerModels, Composition composition) {
        super(lottieDrawable, layerModel);
        this.layers = new ArrayList();
        this.childBounds = new RectF();
        this.layerBounds = new RectF();
        this.layerPaint = new Paint();
        this.clipChildren = true;
        // A time-remapping track becomes an animation registered with this layer, and this layer
        // listens for its updates.
        AnimatableFloatValue timeRemapping = layerModel.timeRemapping;
        if (timeRemapping != null) {
            this.progressAnimation = timeRemapping.createAnimation();
            this.addAnimation(this.progressAnimation);
            this.progressAnimation.addUpdateListener(this);
        } else {
            this.progressAnimation = null;
        }
        // Maps each created layer, mattes included, by id. The second pass uses it to resolve
        // parent ids.
        LongSparseArray layerMap = new LongSparseArray(composition.layers.size());
        // Walks the models from last to first. A layer whose matte type has ordinal 1 or 2 is
        // therefore met before the model just ahead of it, and that model becomes its matte.
        // Example: with models [A, B] and B matted, B is added to layers and held; A then becomes
        // B's matteLayer and is never added to layers.
        int index = layerModels.size() - 1;
        // Layer that uses a matte and takes the next created layer as its matte
        Object mattedLayer = null;

        BaseLayer childLayer;
        while(index >= 0) {
            LayerModel childModel = (LayerModel)layerModels.get(index);
            // Ordinal 0 is a precomp: it becomes a nested CompositionLayer built from
            // composition.precomps under its refId. Unknown types log a warning, produce no layer
            // and are skipped.
            switch (childModel.layerType.ordinal()) {
                case 0:
                    String refId = childModel.refId;
                    childLayer = new CompositionLayer(lottieDrawable, childModel, (List)composition.precomps.get(refId), composition);
                    break;
                case 1:
                    childLayer = new ShapeLayer(lottieDrawable, childModel);
                    break;
                case 2:
                    childLayer = new ImageLayer(lottieDrawable, childModel);
                    break;
                case 3:
                    childLayer = new ZeroBoundsDrawable(lottieDrawable, childModel);
                    break;
                case 4:
                    childLayer = new NestedCompositionLayer(lottieDrawable, childModel, this, composition);
                    break;
                case 5:
                    childLayer = new TextLayer(lottieDrawable, childModel);
                    break;
                default:
                    Logger.warning("Unknown layer type " + childModel.layerType);
                    childLayer = null;
            }

            if (childLayer != null) {
                layerMap.put(childLayer.layerModel.id, childLayer);
                // A layer created while another waits for a matte becomes that matte. It stays out
                // of layers, so this class's draw and setProgress loops never reach it directly.
                if (mattedLayer != null) {
                    ((BaseLayer)mattedLayer).matteLayer = childLayer;
                    mattedLayer = null;
                } else {
                    this.layers.add(0, childLayer);
                    switch (childModel.matteType.ordinal()) {
                        case 1:
                        case 2:
                            mattedLayer = childLayer;
                            break;
                        default:
                            mattedLayer = null;
                    }
                }
            }

            --index;
        }

        // Parents are linked only after every layer exists, because a parent can appear anywhere
        // in the model list. A parentId with no match leaves parentLayer unchanged.
        for(int i = 0; i < layerMap.size(); ++i) {
            BaseLayer layer = (BaseLayer)layerMap.get(layerMap.keyAt(i));
            if (layer != null) {
                BaseLayer parent = (BaseLayer)layerMap.get(layer.layerModel.parentId);
                if (parent != null) {
                    layer.parentLayer = parent;
                }
            }
        }

    }

    /**
     * Starts from this layer's own bounds and unions in each child's bounds, each computed through
     * this layer's parentMatrix with parents applied.
     */
    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        ArrayList layerList = this.layers;

        for(int i = layerList.size() - 1; i >= 0; --i) {
            RectF rect = this.childBounds;
            // Cleared so that a child that writes nothing gives an empty rect, which RectF.union
            // ignores.
            rect.set(0.0F, 0.0F, 0.0F, 0.0F);
            ((BaseLayer)layerList.get(i)).getBounds(rect, this.parentMatrix, true);
            outBounds.union(rect);
        }

    }

    @Override
    public final void setValueCallback(LottieValueCallback property, Object value) {
        super.setValueCallback(property, value);
        // Setting this property swaps progressAnimation for a callback-driven one, which
        // setProgress then uses. A null callback brings back the layer's own time remapping.
        if (value == LottieProperty.TIME_REMAP) {
            if (property == null) {
                AnimatableFloatValue timeRemapping = this.layerModel.timeRemapping;
                this.progressAnimation = timeRemapping != null ? timeRemapping.createAnimation() : null;
            } else {
                this.progressAnimation = new ValueCallbackKeyframeAnimation<>(property, null);
            }
            // With a null callback and no time remapping, progressAnimation stays null and nothing
            // is registered. Otherwise the new animation is observed and registered as in the
            // constructor.
            if (this.progressAnimation != null) {
                this.progressAnimation.addUpdateListener(this);
                this.addAnimation(this.progressAnimation);
            }
        }

    }

    /**
     * Draws the children clipped to the model's size in parent coordinates, with an optional
     * offscreen layer for group opacity.
     */
    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        LayerModel model = this.layerModel;
        float width = model.width;
        float height = model.height;
        RectF bounds = this.layerBounds;
        bounds.set(0.0F, 0.0F, width, height);
        parentMatrix.mapRect(bounds);
        boolean applyOpacity = this.lottieDrawable.applyOpacityToLayers;
        ArrayList layerList = this.layers;
        boolean saveLayer;
        // An offscreen layer is used only when layer opacity is enabled, there is more than one
        // child, and the alpha is below 255. Example: parentAlpha 128 with three children gives
        // one saveLayer at alpha 128, and each child renders at 255. The group fades as a whole,
        // so overlapping children do not show through each other.
        if (!applyOpacity || layerList.size() <= 1 || parentAlpha == 255) {
            saveLayer = false;
        } else {
            saveLayer = true;
        }

        if (saveLayer) {
            Paint paint = this.layerPaint;
            paint.setAlpha(parentAlpha);
            ThreadLocal pathMeasure = PathUtils.pathMeasure;
            canvas.saveLayer(bounds, paint);
        } else {
            // A plain save, so the single restore at the end undoes the clips set in the loop.
            canvas.save();
        }

        if (saveLayer) {
            parentAlpha = 255;
        }

        int i;
        for(i = layerList.size() - 1; i >= 0; --i) {
            boolean drawChild;
            // Clipping is skipped for "__container" when clipChildren is false, and whenever the
            // rect is empty. Otherwise a child draws only if clipRect leaves a non-empty clip.
            if (!this.clipChildren && "__container".equals(model.name)) {
                drawChild = true;
            } else if (bounds.isEmpty()) {
                drawChild = true;
            } else {
                drawChild = canvas.clipRect(bounds);
            }

            if (drawChild) {
                ((BaseLayer)layerList.get(i)).render(canvas, parentMatrix, parentAlpha);
            }
        }

        // Balances the save or saveLayer above, and composites the offscreen layer when one was
        // made.
        canvas.restore();
    }

    /**
     * Hands key-path matching to each entry of layers in list order, with the same depth,
     * accumulator and partial path.
     */
    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        for(int i = 0; i < this.layers.size(); ++i) {
            ((BaseLayer)this.layers.get(i)).collectKeyPaths(keyPath, depth, accumulator, currentPartialKeyPath);
        }

    }

    /**
     * Applies the visibility change to this layer and then to every entry of layers.
     */
    @Override
    public final void setContentsVisible(boolean contentsVisible) {
        super.setContentsVisible(contentsVisible);
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            ((BaseLayer)iterator.next()).setContentsVisible(contentsVisible);
        }

    }

    /**
     * Stores the raw progress, then converts it for the children through remapping, start offset
     * and time stretch.
     */
    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
        super.setProgress(progress);
        KeyframeAnimation<Float, Float> animation = this.progressAnimation;
        LayerModel model = this.layerModel;
        // With remapping, the animated value times the layer composition's frame rate gives a
        // frame. That frame, less the start frame, is divided by the drawable composition's frame
        // span plus 0.01. Example: value 2, rate 30, start 0, span 120: 60 / 120.01 ≈ 0.49996.
        if (animation != null) {
            Composition drawableComposition = this.lottieDrawable.composition;
            float duration = drawableComposition.endFrame - drawableComposition.startFrame + 0.01F;
            Composition layerComposition = model.composition;
            float startFrame = layerComposition.startFrame;
            float value = ((Float)animation.getValue()).floatValue();
            progress = layerComposition.frameRate;
            progress = (value * progress - startFrame) / duration;
        }

        // Without remapping, the layer's start frame is subtracted as a fraction of its
        // composition's frame span. Example: start frame 30 and a span of 120 turn 0.5 into 0.25.
        if (this.progressAnimation == null) {
            float layerStart = model.startFrame;
            Composition layerComposition = model.composition;
            progress -= layerStart / (layerComposition.endFrame - layerComposition.startFrame);
        }

        // A time stretch other than 0 divides the progress, except on "__container". For example,
        // stretch 2 turns 0.25 into 0.125.
        if (model.timeStretch != 0.0F && !"__container".equals(model.name)) {
            progress /= model.timeStretch;
        }

        for(int i = this.layers.size() - 1; i >= 0; --i) {
            ((BaseLayer)this.layers.get(i)).setProgress(progress);
        }

    }
}
