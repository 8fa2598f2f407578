/*
 * Shows a two-column grid of one role's moment cards, paged from the primary API. init sets up the
 * list, pull-to-refresh and the empty state, then builds a Pager whose source asks
 * getRoleCardDetail for each page and feeds its flow into ImageAdapter while the view lives.
 * ImageAdapter binds each card's image and, on a tap, hands every loaded card with the tapped
 * position to LargePhotoActivity. Diff matches cards by cardId, so a reload keeps unchanged rows
 * in place.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.databinding.FragmentCenterPageBinding
import com.tellevia.talky.databinding.ItemLightCardBinding
import com.tellevia.talky.ui.activity.LargePhotoActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** AlbumActivity's second tab: my moment images of the role (argument "botId"); a tap opens them large. */
class AlbumImageFragment : BaseBindingFragment<FragmentCenterPageBinding>() {
    /**
     * Lazy, so the arguments are read only on first use; requireArguments throws when the fragment
     * has none, and getInt gives 0 for a missing "botId".
     */
    private val botId by lazy { requireArguments().getInt("botId") }
    /**
     * Made once per fragment, not per view, so a recreated view gets the same adapter back in
     * init.
     */
    private val adapter = ImageAdapter()

    override fun init(savedInstanceState: Bundle?) {
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.adapter = adapter
        binding.stateLayout.setEmptyText(getString(R.string.no_more_image))
        // Reloads from the first page; the spinner is stopped by the pages-updated listener below.
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.addOnPagesUpdatedListener {
            binding.refreshLayout.isRefreshing = false
            // Checked after every page update, so a first load with no cards shows the
            // no-more-image text.
            if (adapter.itemCount == 0) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        }
        // Pages of 10 with an initial load of 10, loading again 4 items before the end, without
        // placeholders.
        val pager = Pager(PagingConfig(10, 4, false, 10)) {
            object : PagingSourceBase<MomentCard>() {
                /**
                 * A null response or null data becomes an empty page, which the paging source
                 * handles in its own way.
                 */
                override suspend fun loadPage(position: Int, loadSize: Int) =
                    ApiClients.primaryApi.getRoleCardDetail(botId, 1, position, loadSize)?.data ?: emptyList()
            }
        }
        // Tied to the view's lifecycle, so collecting stops with the view; collectLatest drops a
        // submission still running when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch { pager.flow.collectLatest { adapter.submitData(it) } }
    }

    inner class ImageAdapter : PagingDataAdapter<MomentCard, ImageAdapter.Holder>(Diff) {
        inner class Holder(val binding: ItemLightCardBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemLightCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position) ?: return
            holder.binding.card.load(item.imgUrl) { placeholder(R.drawable.cover_holder); error(R.drawable.cover_holder); crossfade(300) }
            /**
             * Clears any delete listener left on a recycled row, so the delete control does
             * nothing here.
             */
            holder.binding.delete.setOnClickListener(null)
            holder.binding.card.setOnClickListener {
                // Built from the cards loaded at tap time, so position indexes into the same list
                // the large view pages through.
                val cards = snapshot().items.map { LargeCard(it.imgUrl, it.cardId, it.roleId, it.name) }
                LargePhotoActivity.Navigator.start(requireActivity(), position, cards, false, true)
            }
        }
    }

    object Diff : DiffUtil.ItemCallback<MomentCard>() {
        override fun areItemsTheSame(oldItem: MomentCard, newItem: MomentCard) = oldItem.cardId == newItem.cardId
        override fun areContentsTheSame(oldItem: MomentCard, newItem: MomentCard) = oldItem == newItem
    }
}
