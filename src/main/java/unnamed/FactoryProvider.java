package unnamed;

public final class FactoryProvider implements NoArgFunction {
   @Override
   public final Object invoke() {
      // Returns a new adapter on every call; nothing is cached.
      return new MomentCheckAdapter();
   }
}
