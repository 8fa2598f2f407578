/*
 * Provider that returns the same value, fixed at construction, on every get.
 */
package unnamed;

public final class ConstantSupplier<T> implements Provider {
  public final T value;

  public ConstantSupplier(T t) {
    this.value = t;
  }

  @Override
  public final T get() {
    return this.value;
  }
}
