/*
 * Pairs a bot id with a task id; equality and hashing use both fields.
 */
package unnamed

data class MomentPush(
    val botId: Int,
    val taskId: Int
)
