/*
 * Carries the resumed value and label of a suspended getScenes call, and re-enters getScenes on
 * the owning SceneRepository when resumed.
 */
package unnamed

class GetScenesContinuation(
    val owner: SceneRepository,
    completion: InterceptingContinuation
) : InterceptingContinuation(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.getScenes(this)
    }
}
