/*
 * Shows a role's moment cards in a paged list, followed by a load-state footer, with a progress
 * spinner and an empty view. init attaches the adapters and then starts two coroutines on the view
 * lifecycle scope. The first feeds PagingData from MomentCardPager into MomentAdapter. The second
 * refreshes the list when a refresh event arrives for the role shown here. Each card loads its
 * image over a placeholder, and its close button removes the card through MomentRemover. Tapping
 * the image opens LargePhotoActivity with every loaded card.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import coil.load
import com.tellevia.talky.ui.activity.LargePhotoActivity
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.databinding.FragmentRoleInfoMomentBinding
import com.tellevia.talky.databinding.ItemRoleInfoMomentCardBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext

class RoleInfoMomentFragment : BaseBindingFragment<FragmentRoleInfoMomentBinding>() {

    /**
     * The store, extras and factory all come from the activity, so this view model is shared at
     * activity scope and is not owned by this fragment.
     */
    private val roleViewModel: RoleViewModel by createViewModelLazy(
        RoleViewModel::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelCreationExtras },
        { this.requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * The fragment needs an int "botId" argument. requireArguments throws if the fragment has no
     * arguments when the pager is first created.
     */
    private val momentCardPager: MomentCardPager by viewModels<MomentCardPager>(factoryProducer = { viewModelFactory { initializer { MomentCardPager(requireArguments().getInt("botId"), 1) } } })
    val momentAdapter: MomentAdapter = MomentAdapter()
    val footerAdapter by lazy { LoadStateFooterAdapter(ActionLambda(this, 3)) }
    /**
     * Cards come first and the footer comes after them, all in one RecyclerView.
     */
    private val concatAdapter: ConcatAdapter by lazy { ConcatAdapter(momentAdapter, footerAdapter) }


    override fun init(bundle: Bundle?) {
        binding.cards.adapter = concatAdapter
        momentAdapter.addLoadStateListener { LoadStateListener2(this).invoke(it) }
        // The spinner is visible before the first load state arrives. The next listener then ties
        // it to the refresh state.
        binding.progress.visibility = View.VISIBLE
        // The empty view appears only after a refresh has finished with no items. For example,
        // refresh NotLoading with itemCount 0 shows it, while Loading or Error does not.
        momentAdapter.addLoadStateListener { binding.progress.isVisible = it.refresh is LoadState.Loading; binding.emptyLayout.isVisible = it.refresh is LoadState.NotLoading && momentAdapter.itemCount == 0 }

        val pagingScope = viewLifecycleOwner.lifecycleScope
        // Both coroutines run in viewLifecycleOwner's scope, so they are cancelled with the view
        // and not with the fragment.
        val pagingCoroutine = SafeCoroutine<Unit>(pagingScope.newCoroutineContext(pagingScope.coroutineContext))
        pagingCoroutine.start(CoroutineStart.DEFAULT, pagingCoroutine) {
            delay(1L)
            collectFlow(momentCardPager.pager.value) {
                // Each new PagingData emitted by the pager replaces the one the adapter is
                // currently showing.
                momentAdapter.submitData(it)
            }
        }

        val refreshScope = viewLifecycleOwner.lifecycleScope
        val refreshCoroutine = SafeCoroutine<Unit>(refreshScope.newCoroutineContext(refreshScope.coroutineContext))
        refreshCoroutine.start(CoroutineStart.DEFAULT, refreshCoroutine) {
            delay(1L)
            collectFlow(MomentEvents.refreshEvents) {
                // only reload when the event belongs to the role shown here
                if (it.botId == roleViewModel.roleId) {
                    // refresh reloads from the pager's source, and this also sends new load states
                    // to the listeners set above.
                    momentAdapter.refresh()
                }
            }
        }
    }


    inner class MomentAdapter :
        PagingDataAdapter<MomentCard, MomentAdapter.MomentViewHolder>(
            object : DiffUtil.ItemCallback<MomentCard>() {
                /**
                 * Full equality decides whether a row is rebound, while cardId decides identity. A
                 * card whose content changed but whose id stayed the same is therefore updated in
                 * place.
                 */
                override fun areContentsTheSame(
                    oldItem: MomentCard,
                    newItem: MomentCard
                ) = oldItem == newItem

                override fun areItemsTheSame(oldItem: MomentCard, newItem: MomentCard): Boolean {
                    return oldItem.cardId == newItem.cardId
                }

            }
        ) {
        inner class MomentViewHolder(val binding: ItemRoleInfoMomentCardBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
            return MomentViewHolder(
                ItemRoleInfoMomentCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: MomentViewHolder, position: Int) {
            val layoutChatInputMomentsItemBinding = holder.binding
            // getItem returns null for a placeholder row, and such a row is left unbound.
            val item = getItem(position) ?: return

            val image: ImageFilterView = layoutChatInputMomentsItemBinding.image
            val url = item.imgUrl
            val drawable: Drawable? = ContextCompat.getDrawable(image.context, com.funnyai.chatplay.R.drawable.cover_holder)
            // mutate keeps this placeholder's state from being shared with other users of the same
            // drawable.
            val placeholder = drawable?.mutate()
            image.load(url) { crossfade(300); placeholder(placeholder) }

            // Removal captures the cardId at bind time, not the position, and runs in the
            // fragment's lifecycleScope rather than the view's.
            layoutChatInputMomentsItemBinding.close.setOnClickListener { lifecycleScope.launchSafety { MomentRemover(item.cardId, momentCardPager).remove() } }
            // The position is looked up by card id at click time.
            layoutChatInputMomentsItemBinding.image.setOnClickListener {
                // snapshot holds only the loaded items, so the index matches the list passed on.
                // An index of -1 means the card is no longer there, and nothing opens.
                val cards = snapshot().items
                val index = cards.indexOfFirst { it.cardId == item.cardId }
                // Each card is turned into a LargeCard built from its image url, card id, role id
                // and name.
                if (index >= 0) LargePhotoActivity.Navigator.start(requireActivity(), index, cards.map { LargeCard(it.imgUrl, it.cardId, it.roleId, it.name) }, false, true)
            }

        }
    }

}
