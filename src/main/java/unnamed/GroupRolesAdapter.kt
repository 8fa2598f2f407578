package unnamed

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ItemGpStartRolesBinding
import com.funnyai.chatplay.R

/** A role tab's rows in StartGPActivity: a tap picks the role for the group, or takes it out again. */
class GroupRolesAdapter(private val fragment: Fragment) : BaseItemAdapter<GroupRolesDetail, ItemGpStartRolesBinding>(null) {

    override fun bindItem(binding: ItemGpStartRolesBinding, item: GroupRolesDetail, position: Int) {
        binding.checkIcon.setImageResource(if (item.isChecked) R.drawable.trans_check else R.drawable.trans_uncheck)
        binding.itemLayout.isSelected = item.isChecked
        binding.nameText.text = item.name
        val avatar = binding.avatar
        val loadCallback = ImageLoadCallback()
        val request = ImageLoadRequest.Builder(avatar.context)
        request.data = item.avatar
        request.target(avatar)
        request.crossfade(300)
        request.callback(loadCallback)
        request.placeholder(ContextCompat.getDrawable(avatar.context, R.drawable.collect_avatar_holder)?.mutate())
        request.listener = ImageLoadListener(loadCallback, loadCallback, loadCallback, loadCallback)
        ImageLoaders.loaderFor(loadCallback, avatar, 2, avatar).enqueue(request.build())
        binding.itemLayout.setOnClickListener(ThrottledClickListener {
            val viewModel = ViewModelProvider(fragment.requireActivity())[StartGpViewModel::class.java]
            // The tab's check mark follows the view model's events, so a refused eleventh role stays unchecked.
            if (item.isChecked) viewModel.unselectRole(item) else viewModel.selectRole(item)
        })
    }
}
