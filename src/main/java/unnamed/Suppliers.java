/*
 * Provides suppliers that cache their first result, and one that always returns a fixed instance.
 * memoize picks the wrapper: suppliers that already memoize pass through unchanged, serializable
 * delegates get a serializable wrapper, and all others get a wrapper that drops its delegate after
 * use. Both caching wrappers use double-checked locking on a volatile initialized flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class Suppliers {
   // wraps the delegate so that its value is computed only once
   public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
      ValueSupplier<T> result;
      // Wrapping a memoizing supplier again would only add a layer, so it is returned as is.
      if(delegate instanceof Suppliers.MemoizingSupplier) {
         result = delegate;
      } else if(delegate instanceof Suppliers.SerializableMemoizingSupplier) {
         result = delegate;
      } else if(delegate instanceof Serializable) {
         result = new Suppliers.SerializableMemoizingSupplier<>(delegate);
      } else {
         Suppliers.MemoizingSupplier<T> memoizing = new Suppliers.MemoizingSupplier<>();
         memoizing.delegate = delegate;
         result = memoizing;
      }

      return result;
   }

   public static final class SerializableMemoizingSupplier<T> implements ValueSupplier<T>, Serializable {

      private static final long serialVersionUID = 0L;
      public final ValueSupplier<T> delegate;
      /**
       * Transient, so a deserialized copy starts uninitialized and recomputes its value from the
       * delegate, which is serialized with it.
       */
      public transient volatile boolean initialized;
      public transient T value;


      public SerializableMemoizingSupplier(ValueSupplier<T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public final T get() {
         if(!this.initialized) {
            synchronized(this) {
               if(!this.initialized) {
                  // value is written before the volatile flag is set, so a thread that sees
                  // initialized as true also sees value. If delegate.get throws, the flag stays
                  // false and the next call retries.
                  T computed = this.delegate.get();
                  this.value = computed;
                  this.initialized = true;
                  return computed;
               }
            }
         }

         return this.value;
      }

      @Override
      public final String toString() {
         Object description;
         // Before the first get, the delegate is described; afterwards, the cached value is.
         if(this.initialized) {
            String valueText = String.valueOf(this.value);
            description = (new StringBuilder(valueText.length() + 25)).append("<supplier that returned ").append(valueText).append(">").toString();
         } else {
            description = this.delegate;
         }

         String descriptionText = String.valueOf(description);
         return (new StringBuilder(descriptionText.length() + 19)).append("Suppliers.memoize(").append(descriptionText).append(")").toString();
      }
   }

   public static final class MemoizingSupplier<T> implements ValueSupplier<T> {

      /**
       * Cleared after the first computation so the delegate can be garbage-collected. toString
       * treats null as a sign that the value is already computed.
       */
      public volatile ValueSupplier<T> delegate;
      public volatile boolean initialized;
      /**
       * Not volatile: visibility comes from writing it before, and reading it after, the volatile
       * initialized flag.
       */
      public T value;


      @Override
      public final T get() {
         if(!this.initialized) {
            synchronized(this) {
               if(!this.initialized) {
                  ValueSupplier<T> current = this.delegate;
                  // A null delegate passed to memoize fails here on the first get, not when it is
                  // wrapped.
                  Objects.requireNonNull(current);
                  T computed = current.get();
                  this.value = computed;
                  this.initialized = true;
                  this.delegate = null;
                  return computed;
               }
            }
         }

         return this.value;
      }

      @Override
      public final String toString() {
         Object description = this.delegate;
         if(description == null) {
            String valueText = String.valueOf(this.value);
            description = (new StringBuilder(valueText.length() + 25)).append("<supplier that returned ").append(valueText).append(">").toString();
         }

         String descriptionText = String.valueOf(description);
         return (new StringBuilder(descriptionText.length() + 19)).append("Suppliers.memoize(").append(descriptionText).append(")").toString();
      }
   }

   public static final class InstanceSupplier<T> implements ValueSupplier<T>, Serializable {

      private static final long serialVersionUID = 0L;
      public final T instance;


      public InstanceSupplier(T instance) {
         this.instance = instance;
      }

      @Override
      public final boolean equals(Object otherSupplier) {
         boolean equal;
         if(otherSupplier instanceof Suppliers.InstanceSupplier) {
            Suppliers.InstanceSupplier other = (Suppliers.InstanceSupplier)otherSupplier;
            // Compares the held instances null-safely; a supplier of any other type is never
            // equal.
            equal = CoroutineHelpers.equalsNullSafe(this.instance, other.instance);
         } else {
            equal = false;
         }

         return equal;
      }

      @Override
      public final T get() {
         return this.instance;
      }

      @Override
      public final int hashCode() {
         Object[] values = new Object[]{this.instance};
         // Equals 31 plus the instance's hash code, or 31 when the instance is null, which is
         // consistent with equals on the instance.
         return Arrays.hashCode(values);
      }

      @Override
      public final String toString() {
         String instanceText = String.valueOf(this.instance);
         // Capacity 22 covers the 21-character prefix and the closing parenthesis.
         return (new StringBuilder(instanceText.length() + 22)).append("Suppliers.ofInstance(").append(instanceText).append(")").toString();
      }
   }
}
