/*
 * Holds two low-level helpers. One writes the JVM type descriptor of a class into a builder. The
 * other walks a chain of channel segments with Unsafe volatile reads to find the first live
 * segment whose id reaches a target. When the chain runs out, it appends a segment; it stops if it
 * meets the CLOSED marker.
 */
package unnamed

/**
 * Sentinel stored in a segment's next field to mark the chain closed; it is compared by identity.
 */
val closedMarker = BracketedString("CLOSED")

/**
 * For example, int[][] gives [[I, and String gives Ljava/lang/String;.
 */
fun appendDescriptor(sb: StringBuilder, clazz: Class<*>) {
    var currentClass = clazz
    while (currentClass.isArray) {
        sb.append('[')
        currentClass = currentClass.componentType!!
    }
    when {
        currentClass == Void.TYPE -> sb.append('V')
        currentClass == Integer.TYPE -> sb.append('I')
        currentClass == java.lang.Long.TYPE -> sb.append('J')
        currentClass == java.lang.Short.TYPE -> sb.append('S')
        currentClass == java.lang.Byte.TYPE -> sb.append('B')
        currentClass == java.lang.Boolean.TYPE -> sb.append('Z')
        currentClass == Character.TYPE -> sb.append('C')
        currentClass == java.lang.Float.TYPE -> sb.append('F')
        currentClass == java.lang.Double.TYPE -> sb.append('D')
        else -> {
            sb.append('L')
            sb.append(currentClass.name.replace('.', '/'))
            sb.append(';')
        }
    }
}

fun findNextSegment(start: ChannelSegment, targetId: Long, createSegment: (Long, ChannelSegment?) -> ChannelSegment): Any {
    var current = start
    while (true) {
        // A segment is returned only if it is not removed, so removed segments are passed over
        // even when their id matches.
        if (current.id >= targetId && !current.isRemoved()) {
            return current
        }

        val nextNextNode = UnsafeHolder.unsafe.getObjectVolatile(current, SegmentOffsets.next)
        if (nextNextNode === closedMarker) return closedMarker

        val next = nextNextNode as ChannelSegment?
        if (next != null) {
            current = next
            continue
        }

        val newSegment = createSegment(current.id + 1, current)
        // Retry the link only while no other segment has been attached meanwhile
        do {
            // If the CAS loses, the outer loop re-reads next and follows the other caller's
            // segment, and newSegment is dropped.
            if (UnsafeHolder.unsafe.compareAndSwapObject(
                    current,
                    SegmentOffsets.next,
                    null,
                    newSegment
                )
            ) {
                if (current.isRemoved()) current.cleanPrev()
                current = newSegment
                break
            }
        } while (UnsafeHolder.unsafe.getObjectVolatile(current, SegmentOffsets.next) == null)
    }
}
