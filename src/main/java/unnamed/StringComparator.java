/*
 * Orders two strings by delegating to GridCore.a; both arguments are cast to String, so other
 * types throw ClassCastException.
 */
package unnamed;

import androidx.constraintlayout.core.utils.GridCore;

import java.util.Comparator;

public final class StringComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String left = (String)first;
      String right = (String)second;
      return GridCore.a(left, right);
   }
}
