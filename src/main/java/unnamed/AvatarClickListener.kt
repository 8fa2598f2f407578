package unnamed

import android.net.Uri
import android.view.View
import coil.load
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import com.funnyai.chatplay.R

/** The group's avatar: a picked picture, cropped round, becomes the draft's cover (uploaded on submit). */
class AvatarClickListener(private val activity: GroupExistActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) = activity.showCirclePickerForActivity(true) { picked ->
        activity.viewModel.draft.coverUri = Uri.parse(picked.path)
        activity.binding.avatar.load(picked.path) { placeholder(R.drawable.create_avatar) }
    }
}
