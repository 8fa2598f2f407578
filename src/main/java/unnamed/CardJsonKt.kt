/*
 * Converts card lists to and from JSON using a Moshi-based adapter built for List<Card>, with
 * failures turned into empty results.
 */
package unnamed

import com.tellevia.talky.bean.Card
import com.tellevia.talky.moshi.MoshiHelper

fun List<Card>.toJson(): String {
    // Any error is printed, and the result becomes an empty string.
    return kotlin.runCatching {
        val adapter = JsonMapper(MoshiHelper.newBuilder()).adapter<List<Card>>(object : BindingHolder<List<Card>>() {}.type)
        adapter.toJson(this)
    }.onFailure {
        it.printStackTrace()
    }.getOrElse {
        ""
    }
}

fun String.carsFromJson(): List<Card> {
    return kotlin.runCatching {
        val adapter = JsonMapper(MoshiHelper.newBuilder()).adapter<List<Card>>(object : BindingHolder<List<Card>>() {}.type)
        adapter.fromJson(this)
    }.getOrNull() ?: mutableListOf()
}
