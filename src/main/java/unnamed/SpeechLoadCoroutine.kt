/*
 * Reads the bundled speech.txt asset, parses it leniently as a JSON list of speeches and appends
 * the result to SpeechMgr's list.
 */
package unnamed

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.Speech
import com.tellevia.talky.moshi.MoshiHelper
import java.io.InputStreamReader

class SpeechLoadCoroutine {

    suspend fun loadSpeeches(): Boolean {
        val speeches = SpeechMgr.getSpeeches()
        // Errors from opening or reading the asset are not caught here and propagate to the
        // caller.
        val context = TalkyApplication.instance.assets.open("speech.txt")
        val text = InputStreamReader(context, Charsets.UTF_8).use { it.readText() }
        val parsed = try {
            MoshiHelper.newBuilder().build()
                .adapter<List<Speech>>(SpeechListType().type)
                .lenient()
                .fromJson(text)
        } catch (th: Throwable) {
            null
        }
        // addAll returns false when parsing failed or yielded an empty list, because nothing was
        // added.
        return speeches.addAll(parsed ?: emptyList())
    }
}
