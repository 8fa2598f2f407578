/*
 * A MomentResult carrying a task id and its message items.
 */
package unnamed

data class MomentGenerate(
    val taskId: Int,
    val messages : List<ListItemParams>,
) : MomentResult()
