/*
 * Holds two shared marker values, each a BracketedString around a fixed label.
 */
package unnamed

object ChannelSentinels {

    val removedTask = BracketedString("REMOVED_TASK")

    val closedEmpty = BracketedString("CLOSED_EMPTY")
}
