/*
 * Orders files newest first by last-modified time.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
  @Override
  public final int compare(Object obj, Object t2) {
    File lhs = (File) obj;
    File rhs = (File) t2;
    // The arguments are swapped in Long.compare, which reverses the natural order; equal times
    // give 0.
    return Long.compare(rhs.lastModified(), lhs.lastModified());
  }
}
