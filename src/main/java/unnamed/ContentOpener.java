/*
 * Opens the content at a URI as an AssetFileDescriptor, asking the resolver for any image MIME
 * type with the given options.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ContentOpener {
   public static AssetFileDescriptor openAssetFile(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
      // No cancellation signal is passed, and a URI with no image stream ends in
      // FileNotFoundException.
      return resolver.openTypedAssetFile(uri, "image/*", opts, null);
   }
}
