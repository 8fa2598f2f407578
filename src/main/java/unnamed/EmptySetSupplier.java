/*
 * Supplies the shared immutable empty set from Collections.emptySet on every call.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements ValueProvider {
   @Override
   public final Object get() {
      return Collections.emptySet();
   }
}
