/*
 * Lookup contract for components keyed by QualifiedType. The default methods build on the abstract
 * getProvider and getSetProvider: Class-based lookups are wrapped into QualifiedType.of(type), and
 * instance lookups resolve a provider first and then call get().
 */
package unnamed;

import java.util.Set;

public interface DependencyContainer {
   default <T> T getInstance(Class<T> type) {
      return this.getOrNull(QualifiedType.of(type));
   }

   /**
    * A missing provider yields null rather than an exception.
    */
   default <T> T getOrNull(QualifiedType<T> qualified) {
      ComponentProvider provider = this.getProvider(qualified);
      Object instance;
      if (provider == null) {
         instance = null;
      } else {
         instance = provider.get();
      }

      return (T)instance;
   }

   default <T> Set<T> getAll(QualifiedType<T> qualified) {
      // Unlike getOrNull, there is no null check here; the set provider must exist.
      return (Set)this.getSetProvider(qualified).get();
   }

   default <T> ComponentProvider<T> getProviderOf(Class<T> type) {
      return this.getProvider(QualifiedType.of(type));
   }

   <T> ComponentProvider<Set<T>> getSetProvider(QualifiedType<T> qualified);

   <T> ComponentProvider<T> getProvider(QualifiedType<T> qualified);

   <T> DeferredProvider<T> getScopedProvider(QualifiedType<T> qualified);
}
