/*
 * Builds its set once, on the first get, by calling each held provider and collecting the results
 * into a concurrent-backed set, then drops the providers. Later calls return an unmodifiable view
 * of that set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public final class LazySetProvider<T> implements ComponentProvider {

  public volatile Set<ComponentProvider<T>> providers;
  public volatile Set<T> instances;

  @Override
  public final Object get() {
    // Double-checked: the volatile instances field is written only after the set is filled, so a
    // non-null read sees every result and skips the lock.
    if (this.instances == null) {
      synchronized (this) {
        if (this.instances == null) {
          Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (ComponentProvider<T> provider : this.providers) {
              set.add(provider.get());
            }
            this.providers = null;
          }
          this.instances = set;
        }
      }
    }
    return Collections.unmodifiableSet(this.instances);
  }

  public LazySetProvider() {
    throw null;
  }

  public LazySetProvider(int i) {}
}
