/*
 * Builds a CrossfadeDrawable from the target view's current drawable and an image result's
 * drawable, then delivers it to the target as a success or an error. CrossfadeFactory chooses the
 * transition. Results that are not ImageLoadSuccess get EmptyTransition, and so do successes
 * served from MEMORY_CACHE. Every other success gets a CrossfadeTransition with the factory's
 * duration. Both constructors reject durations of zero or less.
 */
package unnamed

class CrossfadeTransition(
    val target: TransitionTarget,
    val source: ImageResult,
    val durationMillis: Int,
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val view = target.view
        val drawable = view.drawable
        val resultDrawable = source.drawable

        val scale = source.request.scale
        val isSuccess = source is ImageLoadSuccess
        // Exact size is preferred unless the result is a success whose placeholder was cached. For
        // example, an ErrorResult always sets this to true.
        var preferExactSize = false
        if (!isSuccess || !(source as ImageLoadSuccess).isPlaceholderCached) {
            preferExactSize = true
        }
        val crossfadeDrawable =
            CrossfadeDrawable(drawable, resultDrawable, scale, durationMillis, preferExactSize)

        if (source is ImageLoadSuccess) {
            target.onSuccess(crossfadeDrawable)
        } else if (source is ErrorResult) {
            target.onError(crossfadeDrawable)
        } else {
            // Results that are neither ImageLoadSuccess nor ErrorResult end here with an
            // exception.
            throw NoWhenBranchMatchedException()
        }
    }

    class CrossfadeFactory(val durationMillis: Int = 100) :
        Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            if (result !is ImageLoadSuccess) {
                return EmptyTransition(target, result)
            }
            return when (result.dataSource) {
                DataSource.MEMORY_CACHE -> {
                    EmptyTransition(target, result)

                }

                else -> {
                    CrossfadeTransition(target, result, durationMillis)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is CrossfadeFactory &&
                    durationMillis == other.durationMillis
        }

        /**
         * Only the duration varies the hash, mixed with a constant false, so factories that are
         * equal by duration hash alike.
         */
        override fun hashCode(): Int {
            var result = durationMillis.hashCode()
            result = 31 * result + false.hashCode()
            return result
        }
    }
}
