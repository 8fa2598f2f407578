/*
 * Binds one guest role row. The row equal to selectedDetail gets a stroke, and the role's avatar
 * is loaded into the image view. Clicks on the remove button and on the row go to listener objects
 * that receive this binder, the role and its position. onSelect starts as a
 * GroupRolesDetailObserver, and callers can replace it.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ItemGuestBinding
import com.funnyai.chatplay.R

class GuestRoleBinder : BaseItemAdapter<GroupRolesDetail?, ItemGuestBinding>(null) {

    var selectedDetail: GroupRolesDetail? = null
    var onSelect: (GroupRolesDetail) -> Unit = GroupRolesDetailObserver()

    override fun bindItem(viewBinding: ItemGuestBinding, item: GroupRolesDetail?, position: Int) {
        val binding = viewBinding as ItemGuestBinding
        // A null item fails this cast, so every bound position must hold a role.
        val detail = item as GroupRolesDetail

        val imageView = binding.image
        val removeBtn = binding.removeButton

        // This is an equals comparison, so only the role equal to selectedDetail shows the stroke.
        // While selectedDetail is null, no row shows it.
        if (detail == selectedDetail) {
            binding.strokeView.visibility = View.VISIBLE
        } else {
            binding.strokeView.visibility = View.GONE
        }

        removeBtn.visibility = View.VISIBLE

        val dataObj = detail.avatar
        val context = imageView.context
        // mutate() gives this row its own drawable state, so changes to it do not reach other
        // users of the same resource.
        val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.collect_avatar_holder)?.mutate()
        val transformDrawable = ImageLoadCallback()
        val loader = ImageLoaders.loaderFor(transformDrawable, imageView, 2, imageView)

        val requestBuilder = ImageLoadRequest.Builder(imageView.getContext())
        requestBuilder.data = dataObj
        requestBuilder.target(imageView)
        requestBuilder.crossfade(300)
        requestBuilder.callback(transformDrawable)
        requestBuilder.placeholder(placeholderDrawable)
        requestBuilder.listener = ImageTransformations(transformDrawable, transformDrawable, transformDrawable, transformDrawable)

        loader.enqueue(requestBuilder.build())

        removeBtn.setOnClickListener(RemoveRoleClickListener(this, detail, position))
        binding.rootView.setOnClickListener(RoleClickListener2(this, detail, position))
    }
}
