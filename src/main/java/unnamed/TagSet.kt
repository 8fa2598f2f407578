/*
 * Value wrapper around a class-to-object map; equality and hash follow the map, and EMPTY holds no
 * entries.
 */
package unnamed

/** A set of tags. */
public class TagSet(
  public val tags: Map<Class<*>, Any>,
) {
  override fun equals(other: Any?): Boolean =
    other is TagSet &&
      tags == other.tags

  override fun hashCode() = tags.hashCode()

  override fun toString() = "Tags(tags=$tags)"

  public companion object {
    @JvmField
    public val EMPTY = TagSet(mapOf())
  }
}
