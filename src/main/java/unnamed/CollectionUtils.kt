package unnamed

object CollectionUtils {
    /** The size of a collection, else 10: the initial capacity for a list mapped from [items]. */
    @JvmStatic fun sizeOrDefault(items: Iterable<*>?): Int = (items as? Collection<*>)?.size ?: 10
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>?): Int = sizeOrDefault(items)
}

object ListUtils {
    @JvmStatic fun <T> of(item: T): List<T> = listOf(item)
    @JvmStatic fun <T> singletonList(item: T): List<T> = listOf(item)
    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = items.toList()
    @JvmStatic fun <T> toImmutableList(items: List<T>): List<T> = items.toList()
}

object StringUtils {
    /** Codegen's sized builder: the text itself. */
    @JvmStatic fun sized(capacity: Int, text: String): String = text
    @JvmStatic fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

object NumberFormats {
    /** [value] after [sign], e.g. 8 and "+" give "+8". */
    @JvmStatic fun withSign(value: Long, sign: String): String = sign + value
}

/** A lazy value whose initializer runs once, under a lock. */
class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
