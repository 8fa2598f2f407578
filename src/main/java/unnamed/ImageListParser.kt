/*
 * Parses a JSON array of images with a Moshi adapter. A JSON null, malformed input or any thrown
 * error yields a new empty ArrayList instead.
 */
package unnamed

import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.moshi.MoshiHelper

object ImageListParser {

    @JvmStatic
    fun parseImages(jsonString: String): List<Image> {
        val result = try {
            val builder = MoshiHelper.newBuilder()
            val typeToken = object : BindingHolder<List<Image>>() {}
            val adapter = builder.build().adapter<List<Image>>(typeToken.type)
            val parsed = adapter.nullSafe().fromJson(jsonString)
            parsed
        } catch (t: Throwable) {
            null
        }
        val list = result
        return list ?: ArrayList()
    }
}
