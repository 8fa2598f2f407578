/*
 * Result state with value equality: two instances are equal and hash alike exactly when
 * isGenerating matches.
 */
package unnamed

class MomentGeneratingState(
    val isGenerating: Boolean
) : MomentResult() {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MomentGeneratingState -> false
        else -> isGenerating == other.isGenerating
    }

    override fun hashCode(): Int = isGenerating.hashCode()

    override fun toString(): String = "MomentGenerating(isGenerating=$isGenerating)"
}
