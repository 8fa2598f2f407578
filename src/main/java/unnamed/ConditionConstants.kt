/*
 * Holds a shared BracketedString constant for the CONDITION_FALSE marker.
 */
package unnamed

object ConditionConstants {
    val conditionFalse = BracketedString("CONDITION_FALSE")
}
