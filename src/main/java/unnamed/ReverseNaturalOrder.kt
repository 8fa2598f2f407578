/*
 * Sorts in descending natural order by asking b to compare itself with a. For example, compare(1,
 * 2) is positive, so 2 comes first.
 */
package unnamed

internal object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
    
    override fun reversed(): Comparator<Comparable<Any>> {
        @Suppress("UNCHECKED_CAST")
        return ReverseComparators as Comparator<Comparable<Any>>
    }

}
