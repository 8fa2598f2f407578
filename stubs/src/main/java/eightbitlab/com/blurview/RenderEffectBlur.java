// Stand-in for BlurView's RenderEffectBlur (the algorithm used from API 31): a plain marker.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur() {
    }
}
