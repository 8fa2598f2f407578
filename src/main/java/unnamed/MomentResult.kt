package unnamed

/** What the moment flow reports: MomentCount, MomentOk, MomentShow, MomentGenerate, MomentGeneratingState. */
sealed class MomentResult
