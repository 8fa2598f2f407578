package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/** Offers [text] to the apps that can send plain text. */
fun Context.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Fragment.shareText(text: String) = requireContext().shareText(text)
