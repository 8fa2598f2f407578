// Stand-in for BlurView's RenderScriptBlur (the algorithm used below API 31): a plain marker.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
