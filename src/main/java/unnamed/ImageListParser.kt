package unnamed

import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.moshi.MoshiHelper

object ImageListParser {

    @JvmStatic
    fun parseImages(jsonString: String): List<Image> {
        val result = try {
            val builder = MoshiHelper.newBuilder()
            // The anonymous subclass keeps the List<Image> type argument, which erasure would
            // otherwise drop.
            val typeToken = object : BindingHolder<List<Image>>() {}
            val adapter = Moshi(builder).adapter<List<Image>>(typeToken.type)
            val parsed = JsonStringAdapter(adapter).fromJson(jsonString)
            parsed
        } catch (t: Throwable) {
            Result2.Failure(t)
        }
        val list = (if (result is Result2.Failure) null else result) as List<Image>?
        return list ?: ArrayList()
    }
}
