/*
 * Screen where the user picks exactly four entries from the chat history passed in params. The
 * list is filled from params.chatHistory and scrolled to its end. The adapter's listener calls
 * check, which keeps the count/4 label current. Confirm rejects any count other than four with a
 * toast; otherwise it swaps in MomentOkFragment with the id, the group flag and the selected
 * entries. The background image is reloaded whenever the profile for params.id changes.
 */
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
import coil.imageLoader
import coil.request.ImageRequest

class MomentSelectingFragment : BindingFragment<FragmentMomentSelectingBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        WindowInsetsHelper2.applyBottomInsetMargin(binding.confirm)
        binding.back.setOnClickListener(object : ClickUtils.ClickListener<ImageView>() {
            override fun onThrottledClick(view: ImageView) {
                goBack()
            }
        })

        binding.listView.adapter = adapter
        val animator = binding.listView.itemAnimator as? SimpleItemAnimator
        // Turns off change animations so that toggling a row's selection does not cross-fade the
        // row.
        animator?.supportsChangeAnimations = false
        val items = adapter.items
        items.clear()
        items.addAll(params.chatHistory)
        adapter.notifyDataSetChanged()
        // The scroll is posted to the view's queue so it runs after the data set change above has
        // been handled.
        binding.listView.post {
            val index = adapter.itemCount - 1
            // Index 0 means a single item, which needs no scroll; an empty list gives -1 and is
            // also skipped.
            if (index > 0) {
                binding.listView.scrollToPosition(index)
            }
        }
        binding.confirm.setOnClickListener(object : ClickUtils.ClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                val selectedCount = adapter.items.count { it.selected }
                if (selectedCount != 4) {
                    showToast(getString(R.string.four_message))
                    return
                }

                parentFragmentManager.beginTransaction().run {
                    setCustomAnimations(
                        R.anim.bottom_enter, R.anim.alpha_out
                    )
                    // The selected entries are copied into an ArrayList so they can go into the
                    // bundle.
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

                    // This lets the transaction go through even after the state has been saved, a
                    // case in which commit would throw.
                    commitAllowingStateLoss()
                }
            }
        })

        adapter.listener = ::check

        // Sets the counter once at the start, before any selection has changed.
        check()
        ProfileManager.observerProfileChanged(viewLifecycleOwner.lifecycleScope, params.id) { role ->
            val background = binding.background
            val loader = background.context.imageLoader
            val request = ImageRequest.Builder(background.context)
            request.data(role.background)
            request.target(background)
            loader.enqueue(request.build())
        }
    }

    val adapter by lazy { MomentCheckAdapter() }

    private fun check() {
        val count = adapter.items.count { it.selected }
        binding.num.text = "$count/4"
    }

}
