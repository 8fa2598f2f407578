package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Type capture (TypeToken style): a subclass, often anonymous, fixes T, and [type] is T with its type arguments, e.g.
 * List<Card> for Moshi's adapter(type). The names below are the same base under the names its callers use.
 */
abstract class TypeHolder<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

typealias BindingHolder<T> = TypeHolder<T>

typealias TypeReference<T> = TypeHolder<T>

/** The type of a JSON array of any values. */
class ListTypeToken : TypeHolder<List<Any?>>()
