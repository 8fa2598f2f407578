/*
 * Shows a role's photos in a two-column grid, fed by the profile stored for the role id and
 * redrawn each time that profile changes. Locked photos get a blur, an unlock label and a price
 * button; the button asks the activity-wide RoleViewModel to unlock that card. Tapping any photo
 * opens the whole list in LargePhotoActivity at that position.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.Card
import com.tellevia.talky.databinding.FragmentRoleInfoBinding
import com.tellevia.talky.databinding.InfoCardItemBinding
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.ui.activity.LargePhotoActivity

/**
 * The role's photos (argument "id"): a tap opens them large; a locked one is bought for its energy
 * through the role's view model.
 */
class RoleInfoDetailFragment : BaseBindingFragment<FragmentRoleInfoBinding>() {
    /**
     * Scoped to the activity, so this fragment and its activity share one RoleViewModel.
     */
    private val viewModel by activityViewModels<RoleViewModel>()
    /**
     * requireArguments throws when no arguments were set, and getInt gives 0 when the "id" key is
     * missing.
     */
    private val roleId by lazy { requireArguments().getInt("id") }
    /**
     * Stays empty until the first profile arrives, and is passed on to the large photo screen.
     */
    private var roleName = ""
    private val cardAdapter = CardAdapter()

    override fun init(savedInstanceState: Bundle?) {
        binding.cards.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.cards.adapter = cardAdapter
        // Collects in the view's lifecycle scope, so updates stop when the view is destroyed.
        ProfileManager.observerProfileChanged(viewLifecycleOwner.lifecycleScope, roleId) { role ->
            roleName = role.name
            cardAdapter.cards = role.cards
            // The whole list is replaced, so every row is rebound.
            cardAdapter.notifyDataSetChanged()
            binding.emptyLayout.isVisible = role.cards.isEmpty()
        }
    }

    inner class CardAdapter : RecyclerView.Adapter<CardAdapter.Holder>() {
        var cards: List<Card> = emptyList()

        inner class Holder(val binding: InfoCardItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(InfoCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[position]
            with(holder.binding) {
                image.load(card.cardUrl) { placeholder(R.drawable.cover_holder); error(R.drawable.cover_holder); crossfade(300) }
                // All four unlock views follow the same flag and are shown only while the card is
                // locked.
                blur.isVisible = !card.isUnlock
                unlock.isVisible = !card.isUnlock
                unlockTxt.isVisible = !card.isUnlock
                unlockBtn.isVisible = !card.isUnlock
                unlockBtn.text = card.point.toString()
                unlockBtn.setOnClickListener { viewModel.unlock(card.id) }
                root.setOnClickListener {
                    // position is captured at bind time, while cards is read at click time. Each
                    // LargeCard carries locked as !isUnlock.
                    LargePhotoActivity.Navigator.start(requireActivity(), position,
                        cards.map { LargeCard(it.cardUrl, it.id, roleId, roleName, !it.isUnlock, it.intimacyValue, it.point) }, false, false)
                }
            }
        }
    }
}
