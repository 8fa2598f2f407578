package unnamed

import java.util.ArrayList

object TextUtils3 {

    /**
     * For example, ("ace", "bd") gives "abcde". Returns null when str1 is shorter than str2 or
     * more than one character longer.
     */
    @JvmStatic
    fun interleave(str1: String, str2: String): String? {
        // str1 must be as long as str2 or one character longer
        val lengthDiff = str1.length - str2.length
        if (lengthDiff < 0 || lengthDiff > 1) {
            Precondition.report("Invalid input received")
            return null
        }
        val capacity = str1.length + str2.length
        val buffer = StringBuilder(capacity)
        for (i in str1.indices) {
            buffer.append(str1[i])
            // because we're dealing with strings of at most different length
            // by 1, we need to check for index before adding string
            if (str2.length > i) {
                buffer.append(str2[i])
            }
        }
        return buffer.toString()
    }

    /**
     * A null collection returns value alone. An ArrayList is changed in place and returned.
     * Anything else, even another List type, becomes one element of a new list [old, value].
     */
    @JvmStatic
    fun appendToList(rawCollection: Any?, value: Any?): Any? {
        if (rawCollection == null) {
            return value
        }
        return if (rawCollection is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            (rawCollection as ArrayList<Any?>).add(value)
            rawCollection
        } else {
            val list = ArrayList<Any?>(4)
            list.add(rawCollection)
            list.add(value)
            list
        }
    }
}
