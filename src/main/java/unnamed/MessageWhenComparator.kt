/*
 * Orders messages by their when time, earliest first.
 */
package unnamed

import android.os.Message

class MessageWhenComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return o1.`when`.compareTo(o2.`when`)
    }
}
