package unnamed

import android.widget.Toast
import com.tellevia.talky.app.TalkyApplication

/** A short toast over the app context; empty text shows nothing. */
object ToastUtils {
    fun show(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(TalkyApplication.instance, message, Toast.LENGTH_SHORT).show()
    }
}
