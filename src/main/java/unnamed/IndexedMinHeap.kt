/*
 * An array-backed binary min-heap whose items store their own array index, so removeAt can take an
 * item out of any position. The size field is read and written through Unsafe at the offset found
 * in the companion, with volatile semantics. add makes this queue the task's owner, and removeAt
 * clears the owner and sets the index to -1.
 */
package unnamed

import java.util.Arrays

open class IndexedMinHeap<T>() where T : HeapItem, T : Comparable<T> {
    @Volatile
    private var `_size$volatile` = 0
    var items: Array<HeapItem?>? = null

    val size: Int
        get() {
            return UnsafeHolder.UNSAFE.getIntVolatile(this, sizeFU)
        }

    fun add(task: TaskLoop.ScheduledTask)  {
        task.setOwner(this as TaskLoop.ScheduledTaskQueue)

        // The array starts with 4 slots and doubles when full, so the fifth add grows it from 4 to
        // 8.
        if (items == null) {
            items = arrayOfNulls<HeapItem>(4)
        } else if (size >= items!!.size) {
            val size = size
            items = Arrays.copyOf(items!!, size * 2)
        }

        val old = size
        UnsafeHolder.UNSAFE.putIntVolatile(this, sizeFU, old + 1)
        items!![old] = task
        task.heapIndex = old
        siftUp(old)
    }

    fun removeAt(i: Int): T  {
        val current = items!!

        UnsafeHolder.UNSAFE.putIntVolatile(this, sizeFU, size - 1)
        var p = i
        // If the removed slot is not the last one, it is swapped with the last item, which then
        // moves up when smaller than its parent and otherwise sifts down.
        if (p < size) {
            swap(p, size)
            val parent = (p - 1) / 2
            if (p > 0 && (current[p] as T).compareTo(current[parent] as T) < 0) {
                swap(p, parent)
                siftUp(parent)
            } else {
                while (true) {
                    val left = 2 * p + 1
                    if (left >= size) {
                        break
                    }

                    val right = 2 * p + 2

                    // This picks the smaller child, and on a tie the left child.
                    val smallest = if (right < size && (current[right] as T).compareTo(current[left] as T) < 0) right else left

                    if ((current[p] as T).compareTo(current[smallest] as T) > 0) {
                        swap(p, smallest)
                        p = smallest
                    } else {
                        break
                    }
                }
            }
        }

        // After the size decrement and the swap, the removed item sits in the old last slot.
        val removed = current[size]!!

        removed.setOwner(null)
        removed.index = -1
        current[size] = null

        return removed as T
    }

    fun siftUp(i: Int) {
        var p = i
        val current = items

        while (p > 0) {
            val parent = (p - 1) / 2

            // Sifting stops when the parent is not greater, so equal items are not reordered.
            if ((current!![parent] as T).compareTo(current[p] as T) > 0) {
                swap(p, parent)
                p = parent
            } else {
                break
            }
        }
    }

    fun swap(a: Int, b: Int) {
        val elements = items
        val itemA = elements!![b]!!
        val itemB = elements[a]!!
        elements[a] = itemA
        elements[b] = itemB
        // Each item's stored index is updated so that later removeAt calls find it.
        itemA.index = a
        itemB.index = b
    }

    companion object {

        @JvmField
        val sizeFU: Long = try {
            val field = IndexedMinHeap::class.java.getDeclaredField("_size\$volatile")
            UnsafeHolder.UNSAFE.objectFieldOffset(field)
        } catch (t: Throwable) {
            throw rethrow(t)
        }

        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
