/*
 * Callback that receives a single Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback2 {
   void onBundle(Bundle bundle);
}
