// Stand-in for BlurView's BlurAlgorithm: the kind of blur handed to BlurView.setupWith. The
// stand-in BlurView draws a frosted scrim and does not run the algorithm.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
