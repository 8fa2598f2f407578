package unnamed

/**
 * A context made of keyed elements. An [ContextElement.Element2] is a context that holds only itself.
 */
public interface ContextElement {
  public operator fun plus(context: ContextElement): ContextElement

  /**
   * Returns the context without the element that has the given [key].
   */
  public fun minusKey(key: ElementKey<*>): ContextElement

  /**
   * Returns the element for the given [key] or `null`.
   */
  public operator fun <E: Element2> get(key: ElementKey<E>): E?

  /**
   * Accumulates entries of this context starting with [initial] value and applying [operation]
   * to the current accumulator value and each element of this context.
   */
  public fun <R> fold(initial:R, operation:(acc:R, Element2) -> R):R

  interface ElementKey<R:Element2>

  interface Element2:ContextElement {
    /**
     * A key of this element.
     */
    public val key:ElementKey<*>

    public override operator fun <E:Element2> get(key:ElementKey<E>):E? =
      ElementOps.getElement(this,key)

    public override fun <R> fold(initial:R, operation:(R, Element2) -> R):R =
      ElementOps.foldElement(this,initial,operation)

    public override fun minusKey(key:ElementKey<*>):ContextElement =
      ElementOps.minusElement(this,key)

    public override fun plus(context:ContextElement):ContextElement = ElementOps.plusElement(this, context)

    object ElementOps {
      fun <R> foldElement(element: Element2, initial:R, operation:(R, Element2) -> R):R =
        operation(initial,element)

      @Suppress("UNCHECKED_CAST")
      fun <R:Element2> getElement(element: Element2, key:ElementKey<R>):R? {
        return if(element.key==key) element as R? else null
      }

      fun minusElement(element: Element2, key:ElementKey<*>):ContextElement =
        if(element.key==key) EmptyContext else element

      fun plusElement(element: Element2, context:ContextElement):ContextElement {
        // Adding the empty context leaves this element unchanged.
        if(context === EmptyContext) return element
        // Adds each entry of the added context one at a time. Any element with the same key is
        // removed from the accumulator first, so the added context wins on duplicate keys.
        return context.fold<ContextElement>(element){acc,element1->
          val key = element1.key
          val removed = acc.minusKey(key)
          // If removing the key left nothing, the entry stands alone rather than being combined
          // with an empty side.
          if(removed===EmptyContext) element1
          else CombinedContext2(removed, element1)
        }
      }
    }
  }
}
