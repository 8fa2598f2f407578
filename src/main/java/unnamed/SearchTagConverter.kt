package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tellevia.talky.bean.MakeCard
import com.tellevia.talky.bean.ScenarioCreate

/**
 * Column converters of MakeDatabase (GroupDaoImpl uses jsonToList/listToJson directly): list columns
 * hold JSON text. A failed encode stores "", and text that does not parse reads back as an empty list.
 */
object SearchTagConverter {
    @JvmStatic fun toList(json: String): List<String> = jsonToList(json, String::class.java)
    @JvmStatic fun toJson(list: List<String>): String = listToJson(list, String::class.java)
}

object MakeCardListConverter {
    @JvmStatic fun toList(json: String): List<MakeCard> = jsonToList(json, MakeCard::class.java)
    @JvmStatic fun toJson(list: List<MakeCard>): String = listToJson(list, MakeCard::class.java)
}

object ScenarioListConverter {
    @JvmStatic fun toList(json: String): List<ScenarioCreate> = jsonToList(json, ScenarioCreate::class.java)
    @JvmStatic fun toJson(list: List<ScenarioCreate>): String = listToJson(list, ScenarioCreate::class.java)
}

internal val columnMoshi: Moshi by lazy { Moshi.Builder().build() }

internal fun <T> jsonToList(json: String, type: Class<T>): List<T> = runCatching {
    columnMoshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)
}.getOrNull() ?: ArrayList()

internal fun <T> listToJson(list: List<T>, type: Class<T>): String = runCatching {
    columnMoshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).toJson(list)
}.onFailure { it.printStackTrace() }.getOrDefault("")
