/*
 * Binds a string into an HTML-formatted intro message, shown collapsed to two lines. An ellipsis
 * check is posted after layout, and a click on the root toggles the item.
 */
package unnamed

import android.text.Html
import androidx.viewbinding.ViewBinding
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.ItemMessagePrimaryBinding
import com.funnyai.chatplay.R

class PrimaryMessageBinder() : BaseItemAdapter<String, ItemMessagePrimaryBinding>(null) {
    var expanded = false
    override fun bindItem(binding: ItemMessagePrimaryBinding, item: String, position: Int) {
        val binding = binding as ItemMessagePrimaryBinding
        val intro = item as String
        val spanned = Html.fromHtml(TalkyApplication.instance.getString(R.string.message_intro, intro), 0)
        binding.content.text = spanned
        binding.content.maxLines = 2
        val b = binding
        // This is posted so the check runs after the text view has been laid out with the two-line
        // limit.
        b.content.post(IntroEllipsisCheck(spanned, b))
        binding.getRoot().setOnClickListener(MessageItemToggler(this, binding))
    }
}
