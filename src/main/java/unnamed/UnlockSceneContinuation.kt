/*
 * Stores the resumed result, sets the top flag bit and calls repository.unlockScene(0, this)
 * again.
 */
package unnamed

class UnlockSceneContinuation(
    val repository: SceneRepository,
    completion: InterceptingContinuation?
) : InterceptingContinuation(completion) {
    var label: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return repository.unlockScene(0, this)
    }
}
