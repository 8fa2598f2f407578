package com.tellevia.talky.db.talk

/**
 * Sealed with three objects, so a when over TalkType is exhaustive without an else branch.
 */
sealed class TalkType(val code: Int, val label: String) {
    data object Passion : TalkType(0, "Passion")
    data object Tale : TalkType(1, "Tale")
    data object Dialogue : TalkType(2, "Dialogue")

    companion object {
        /** Every mode; the DAO maps a stored code back through this list (a getter, so no init-order trap). */
        val entries: List<TalkType> get() = listOf(Passion, Tale, Dialogue)
    }
}
