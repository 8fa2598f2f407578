/*
 * Provider that, on each get, asks the holder's registry to resolve a new ComponentRegistrar2 made
 * from the holder and the source.
 */
package unnamed;

public final class ResultSupplier implements Provider {
	public final ComponentSource source;
	public final ComponentHolder holder;

	public ResultSupplier(ComponentSource source, ComponentHolder holder) {
		this.source = source;
		this.holder = holder;
	}

	@Override
	public Object get() {
		return this.holder.registry.resolve(new ComponentRegistrar2(this.holder, this.source));
	}
}
