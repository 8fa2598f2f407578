/*
 * Draws a layer as one solid-colored rectangle of the spec's width and height, mapped through the
 * parent matrix. The fill color and color filter can be replaced by callbacks registered through
 * addValueCallback. getBounds reports the same rectangle mapped through the inherited bounds
 * matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeLayer extends LayerBase {
  public final RectF rect = new RectF();
  public final LayerPaint paint = new LayerPaint();
  public final float[] points = new float[8];
  public final Path path = new Path();
  public final LayerSpec layer;
  public ValueCallbackAnim colorAnim;

  public ValueCallbackAnim colorFilterAnim;

  public ShapeLayer(DrawableHost drawable, LayerSpec layer) {
    super(drawable, layer);
    this.layer = layer;
    // The paint starts fully transparent, and drawLayer sets the real alpha on every draw.
    paint.setAlpha(0);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(layer.solidColor);
  }

  @Override
  public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    RectF bounds = rect;
    LayerSpec spec = layer;
    float width = spec.solidWidth;
    float height = spec.solidHeight;
    bounds.set(0.0F, 0.0F, width, height);
    // mapRect changes the rectangle in place, so outBounds receives the transformed box.
    boundsMatrix.mapRect(rect);
    outBounds.set(rect);
  }

  @Override
  public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    LayerSpec spec = layer;
    int alpha = Color.alpha(spec.solidColor);
    // Whether anything is drawn depends on the alpha of the spec's own color, so a spec color with
    // zero alpha draws nothing even when the color callback supplies an opaque color.
    if (alpha != 0) {
      ValueCallbackAnim colorCallback = colorAnim;
      Integer color;
      if (colorCallback == null) {
        color = null;
      } else {
        color = (Integer) colorCallback.getValue();
      }

      // A missing callback, or one that yields null, falls back to the spec color.
      if (color != null) {
        paint.setColor(color);
      } else {
        paint.setColor(spec.solidColor);
      }

      LayerPaint layerPaint = paint;
      KeyframeAnim<Integer, Integer> opacityAnim = transform.opacity;
      int opacity;
      if (opacityAnim == null) {
        // Without an opacity animation the opacity is taken as 100 percent.
        opacity = 100;
      } else {
        opacity = opacityAnim.getValue().intValue();
      }

      // The spec alpha, the opacity percent and the parent alpha are multiplied, then truncated;
      // for example, 255 with 50 percent and parent 255 gives 127.5, which becomes 127.
      alpha = (int) (alpha / 255.0F * opacity / 100.0F * (parentAlpha / 255.0F) * 255.0F);
      layerPaint.setAlpha(alpha);
      ValueCallbackAnim filterCallback = colorFilterAnim;
      if (filterCallback != null) {
        // Once a filter callback is registered, its value is applied on every draw; nothing in
        // this class clears it.
        paint.setColorFilter((ColorFilter) filterCallback.getValue());
      }

      // Truncation can bring a small combined alpha down to 0, and then the path is not drawn.
      if (alpha > 0) {
        float[] corners = points;
        // The corners go (0,0), (w,0), (w,h), (0,h) and are mapped to canvas space, so a rotated
        // or skewed parent matrix yields a general quadrilateral.
        corners[0] = 0.0F;
        corners[1] = 0.0F;
        float size = spec.solidWidth;
        corners[2] = size;
        corners[3] = 0.0F;
        corners[4] = size;
        size = spec.solidHeight;
        corners[5] = size;
        corners[6] = 0.0F;
        corners[7] = size;
        parentMatrix.mapPoints(corners);
        Path outline = path;
        outline.reset();
        outline.moveTo(corners[0], corners[1]);
        outline.lineTo(corners[2], corners[3]);
        outline.lineTo(corners[4], corners[5]);
        outline.lineTo(corners[6], corners[7]);
        outline.lineTo(corners[0], corners[1]);
        outline.close();
        canvas.drawPath(outline, paint);
      }
    }
  }

  @Override
  public final void addValueCallback(PropertyCallback callback, Object property) {
    super.addValueCallback(callback, property);
    // Properties are compared by identity. The Integer.valueOf(1) test matches the key 1 because
    // Java caches Integer values from -128 to 127.
    if (property == SharedDefaults.grayFilter) {
      // A later registration for the same property replaces the earlier animation.
      colorFilterAnim = new ValueCallbackAnim(callback, (Object) null);
    } else {
      if (property == Integer.valueOf(1)) {
        colorAnim = new ValueCallbackAnim(callback, (Object) null);
      }

    }
  }
}
