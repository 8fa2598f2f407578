package unnamed;

public final class NullSupplier2 implements Provider {
   @Override
   public final Object get() {
      // Always returns null.
      return null;
   }
}
