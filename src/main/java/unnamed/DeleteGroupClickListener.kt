/*
 * Handles a click on the delete-group icon by building a bold prompt and showing a two-button
 * alert whose right button runs GroupExistActivityAction with argument 0.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import com.funnyai.chatplay.R

class DeleteGroupClickListener(private val activity: GroupExistActivity) :
    ClickHandler.ClickListener() {
    override fun onViewClick(vi: View) {
        // The cast throws ClassCastException if this listener is attached to any view that is not
        // an ImageView.
        vi as ImageView
        val clip = SpannableStringBuilder()
        val span = StyleSpan(Typeface.BOLD)
        // The builder is new, so start is 0 and the bold span covers the whole appended string.
        val start = clip.length
        clip.append(activity.getString(R.string.delete_group))
        clip.setSpan(
            span,
            start,
            clip.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        activity.showAlert(
            content = SpannedString(clip),
            singleButton = false,
            rightCallback = GroupExistActivityAction(activity, 0)
        )
    }
}
