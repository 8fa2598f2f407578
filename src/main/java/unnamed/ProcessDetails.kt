package unnamed

/**
 * Details of an Android process.
 *
 * @property isDefaultProcess true if this is the default process
 * @property processName name of the process
 * @property pid PID of the process
 * @property importance importance of the process
 */
class ProcessDetails(
    val isDefaultProcess: Boolean,
    val processName: String,
    val pid: Int,
    val importance: Int
) {
    /**
     * All four properties take part, so the same pid with a different importance is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false
        return processName == other.processName && pid == other.pid &&
            importance == other.importance && isDefaultProcess == other.isDefaultProcess
    }

    /**
     * Uses the same fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = processName.hashCode()
        result = result * 31 + pid
        result = result * 31 + importance
        return result * 31 + if (isDefaultProcess) 1 else 0
    }

    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
}
