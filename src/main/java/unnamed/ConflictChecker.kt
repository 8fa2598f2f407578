package unnamed

/** Whether the draft already relates two roles, in either order. */
class ConflictChecker(private val draft: GroupCreationData) {
    fun conflicts(a: Int, b: Int) = draft.relations.any {
        (it.first.id == a && it.second.id == b) || (it.first.id == b && it.second.id == a)
    }
}
