package unnamed

import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tellevia.talky.databinding.FragmentMomentSelectingBinding
import com.tellevia.talky.db.role.ProfileManager
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeButton

class MomentSelectingFragment : BindingFragment<FragmentMomentSelectingBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.backIcon)
        WindowInsetsHelper2.applyBottomInsetMargin(binding.confirmButton)
        binding.backIcon.setOnClickListener(object : ClickUtils.ClickListener<ImageView>() {
            override fun onThrottledClick(view: ImageView) {
                goBack()
            }
        })

        ProfileManager.observeRole(lifecycleScope, params.id) { role ->
            val background = binding.background
            val loader = my.a(background.context)
            val request = n91.a(background.context)
            request.c = role.backgroundUrl
            request.i(background)
            loader.a(request.b())
        }

        binding.list.adapter = adapter
        val animator = binding.list.itemAnimator as? SimpleItemAnimator
        // Without change animations, rows are rebound in place instead of cross-fading.
        animator?.supportsChangeAnimations = false
        val items = adapter.items
        items.clear()
        items.addAll(params.chatHistory)
        adapter.notifyDataSetChanged()
        // Posted so the scroll happens after the list has laid out the new items. Lists with fewer
        // than two items are not scrolled.
        binding.list.post {
            val index = adapter.itemCount - 1
            if (index > 0) {
                binding.list.scrollToPosition(index)
            }
        }
        binding.confirmButton.setOnClickListener(object : ClickUtils.ClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                val selectedCount = adapter.items.count { it.selected }
                // Exactly four selected items are needed to go on; any other count only shows a
                // toast.
                if (selectedCount != 4) {
                    showToast(getString(R.string.four_message))
                    return
                }

                parentFragmentManager.beginTransaction().run {
                    setCustomAnimations(
                        R.anim.bottom_enter, R.anim.alpha_out
                    )
                    val fragment = MomentOkFragment().apply {
                        this.arguments = bundleOf(
                            "id" to this@MomentSelectingFragment.params.id,
                            "isGroup" to this@MomentSelectingFragment.params.isGroup,
                            "chat_history" to ArrayList(this@MomentSelectingFragment.adapter.items.filter { it.selected })
                        )
                    }

                    replace(
                        android.R.id.content,
                        fragment,
                        "MomentOkFragment"
                    )

                    // If the state was already saved, the transaction may be lost instead of
                    // throwing.
                    commitAllowingStateLoss()
                }
            }
        })

        // The counter is refreshed whenever the adapter reports a change.
        adapter.listener = ::check

        // Shows the initial count before any selection changes.
        check()
        ProfileManager.observeRole(viewLifecycleOwner.lifecycleScope, params.id) { role ->
            val background = binding.background
            val loader = my.a(background.context)
            val request = n91.a(background.context)
            request.c = role.backgroundUrl
            request.i(background)
            loader.a(request.b())
        }
    }

    /**
     * The adapter is created on first use and kept for the life of this fragment instance.
     */
    private val adapter by lazy { MomentCheckAdapter() }

    private fun check() {
        val count = adapter.items.count { it.selected }
        binding.countText.text = "$count/4"
    }

}
