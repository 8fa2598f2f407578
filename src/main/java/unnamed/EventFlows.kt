package unnamed

/** App-wide events posted from plain code (a card unlocked carries a one-element list of its id). */
object EventFlows {
    val flow = SharedFlows.create<Any>(0, 8)
    fun emit(value: Any) = flow.post(value)
    fun post(value: Any) = flow.post(value)
}

object CardEvents {
    @JvmStatic
    fun unlockedEvent(cardId: Int): Any = listOf(cardId)
}
