/*
 * Mutable value reference that also acts as a task flow and supports compare-and-set.
 */
package unnamed

public interface MutableValueRef<T> : ValueHolder2<T>, MutableTaskFlow<T> {
    public override var value: T
    public fun compareAndSet(expect: T, update: T): Boolean
}
