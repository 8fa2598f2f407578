/*
 * Accepts only entries whose name begins with "aqs.", whatever the directory; the match is
 * case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AqsFileFilter implements FilenameFilter {
   @Override
   public final boolean accept(File directory, String name) {
      return name.startsWith("aqs.");
   }
}
