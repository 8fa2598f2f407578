package unnamed

class IterateIterator<T>(val sequence: IterateSequence<T>) : Iterator<T> {
    var state: Int = -2 // -2: initial, -1: value consumed, 0: end, 1: has value

    var nextValue: Any? = null

    fun computeNext() {
        val value = if (state == -2) {
            // Initial state: call seedFunction
            sequence.seedFunction.invoke()
        } else {
            // Subsequent calls: call nextFunction with current nextValue
            sequence.nextFunction.invoke(nextValue!! as T)
        }
        nextValue = value
        // A null from either the seed or nextFunction ends the sequence for good.
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // nextFunction runs lazily, only after the previous value has been taken.
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) ThrowUtils.throwNoSuchElement()

        val result = nextValue!! as T
        state = -1 // Invalidate current value
        return result
    }
}
