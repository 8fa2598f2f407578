/*
 * Sets a locus id on a shortcut builder in a single static call.
 */
package unnamed;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class ShortcutLocusHelper {

   public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
      builder.setLocusId(locusId);
   }
}
