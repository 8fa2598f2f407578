package unnamed

/** Events of a generated group: a finished step moves FreshGroupActivity on; Finished ends the flow. */
sealed class GenerateStatus {
    object StepDone : GenerateStatus()

    sealed class Finished : GenerateStatus() {
        object Failed : Finished()
        class Created(val groupId: Int) : Finished()
    }
}
