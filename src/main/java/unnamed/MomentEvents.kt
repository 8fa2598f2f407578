package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A role's moment pictures changed (e.g. a moment finished): the pages showing that role reload. */
object MomentEvents {
    class Refresh(val botId: Int)

    val refreshEvents = MutableSharedFlow<Refresh>(extraBufferCapacity = 1)
}
