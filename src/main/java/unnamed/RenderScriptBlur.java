/*
 * Blurs bitmaps in place with RenderScript's intrinsic blur and draws them onto a canvas. The
 * constructor creates the RenderScript context, a blur script for four unsigned 8-bit channels,
 * and a paint with bitmap filtering. Each blur call copies the bitmap into a new input allocation,
 * runs the script into the output allocation, and writes the result back into that same bitmap.
 * destroy releases the script, the context and any output allocation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@Deprecated
public final class RenderScriptBlur implements BlurStrategy {
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    public final Paint paint;

    /**
     * Starting at -1 forces an allocation on the first blur call, since no bitmap has a negative
     * size.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    public RenderScriptBlur(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public void reset() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    @Override
    public void drawTo(Canvas canvas, Bitmap bitmap) {
        // Drawn at the canvas origin; the paint's FILTER_BITMAP_FLAG gives bilinear filtering when
        // the canvas transform scales the bitmap.
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurryRadius) {
        Allocation inputAlloc = Allocation.createFromBitmap(renderScript, bitmap);
        // The output allocation is reused while the bitmap size stays the same.
        if (bitmap.getHeight() != lastHeight || bitmap.getWidth() != lastWidth) {
            if (outputAllocation != null) {
                // The old allocation is sized for the previous bitmap, so it is released before
                // being replaced.
                outputAllocation.destroy();
            }
            // Built from the input allocation's type so both match in size and element.
            outputAllocation = Allocation.createTyped(renderScript, inputAlloc.getType());
            this.lastWidth = bitmap.getWidth();
            this.lastHeight = bitmap.getHeight();
        }
        blurScript.setRadius(blurryRadius);
        blurScript.setInput(inputAlloc);
        blurScript.forEach(outputAllocation);
        // Overwrites the caller's bitmap with the blurred pixels; the returned object is that same
        // bitmap.
        outputAllocation.copyTo(bitmap);
        // The input allocation is made per call and released here; only the output allocation
        // lives across calls.
        inputAlloc.destroy();
        return bitmap;
    }

    @Override
    public void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
    }

}
