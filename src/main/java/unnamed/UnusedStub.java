/*
 * Cannot be instantiated: its only constructor always throws a RuntimeException.
 */
package unnamed;

public final class UnusedStub {
   public UnusedStub() {
      throw new RuntimeException("Stub!");
   }
}
