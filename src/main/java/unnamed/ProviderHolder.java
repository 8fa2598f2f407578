/*
 * Holds one ValueHandle of HandledComponent, fixed at construction.
 */
package unnamed;

public final class ProviderHolder {

  public final ValueHandle<HandledComponent> provider;

  public ProviderHolder(ValueHandle<HandledComponent> provider) {
    this.provider = provider;
  }
}
