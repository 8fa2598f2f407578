/*
 * Builds a new TransportBackendProvider on each get(), from the fixed context held by the constant
 * supplier and the bundle the dependency provider returns at that moment.
 */
package unnamed;

import android.content.Context;

public final class ModuleProvider implements ValueProvider {
  public final ConstantSupplier contextHolder;
  public final BundleProvider dependencyProvider;

  public ModuleProvider(ConstantSupplier contextHolder, BundleProvider dependencyProvider) {
    this.contextHolder = contextHolder;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextHolder.value;
    Object bundle = dependencyProvider.get();
    // The cast throws ClassCastException if the provider yields anything other than a
    // ComponentBundle.
    return new TransportBackendProvider(context, (ComponentBundle) bundle);
  }
}
