/*
 * Sets the source on a ContentInfo.Builder, passing the int through unchanged.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }
}
