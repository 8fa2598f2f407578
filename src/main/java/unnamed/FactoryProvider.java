/*
 * A no-argument function that makes a new MomentCheckAdapter on every call.
 */
package unnamed;

public final class FactoryProvider implements kotlin.jvm.functions.Function0<Object> {
   @Override
   public final Object invoke() {
      return new MomentCheckAdapter();
   }
}
