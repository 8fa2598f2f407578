/*
 * Shows a paged grid of group cards with pull-to-refresh, an empty or error state layout, and a
 * load-state footer. Pages come from GroupPagingSource through a Pager cached in the fragment's
 * lifecycleScope. They are combined with the cardList flow so that card ids listed there are
 * filtered out without a network reload. init connects the adapters and listeners, then collects
 * the combined flow while resumed and submits each PagingData to pagingAdapter. A pull-to-refresh
 * empties the id list before asking the adapter to reload.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tellevia.talky.ui.activity.LargePhotoActivity
import com.tellevia.talky.ui.activity.MainActivity
import com.tellevia.talky.bean.group.GroupCard
import com.tellevia.talky.databinding.FragmentCenterPageBinding
import com.tellevia.talky.databinding.ItemLightCardBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class GroupCardsFragment :
    BaseBindingFragment<FragmentCenterPageBinding>() {
    /**
     * 给Paging分配新的数据源，并过滤掉列表中记录的卡片id
     */
    private val groupCardPager by lazy {
        // Pager calls this factory for every new generation, so each refresh gets a fresh
        // GroupPagingSource; pageSize 10 reaches loadPage as its page size.
        Pager(PagingConfig(pageSize = 10)) {
            GroupPagingSource()
        }.flow.cachedIn(lifecycleScope).combine(cardList) { data, removedIds ->
            data.filter {
                !removedIds.contains(it.cardId)
            }
        }
    }

    val footerAdapter by lazy {
        LazyRepositoryProvider(this).invoke() as LoadStateFooterAdapter
    }

    private val concatAdapter by lazy {
        ProviderAction(this, 1).invoke() as ConcatAdapter
    }

    /**
     * Ids of cards hidden locally, read by the filter in groupCardPager. combine re-emits only
     * when a new list is assigned here, because mutating this list in place keeps the same
     * StateFlow value.
     */
    internal val cardList = MutableStateFlow(ArrayList<Int>())

    val pagingAdapter = GroupCardsAdapter(this, GroupCardDiffCallback())

    /**
     * 支持分页的适配器
     */
    class GroupCardsAdapter(
        private val fragment: GroupCardsFragment,
        diff: GroupCardDiffCallback,
    ) : PagingDataAdapter<GroupCard, RecyclerView.ViewHolder>(diff) {

        @Suppress("detekt.MagicNumber", "detekt.LongMethod")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as CardViewHolder).binding
            // getItem can return null for a position whose page is not loaded; such a row is left
            // as it was.
            val card = getItem(position) ?: return
            binding.run {
                val cover = this.card
                val cardUrl = card.cardUrl
                // mutate gives this request its own drawable state, so the placeholder's state is
                // not shared with other users of the same resource.
                val placeholder = ContextCompat.getDrawable(cover.context, R.drawable.cover_holder)?.mutate()
                cover.load(cardUrl) { crossfade(300); placeholder(placeholder) }
                // A new listener is created on each bind so that it holds the card now shown, not
                // one from an earlier bind of this recycled holder.
                this.delete.setOnClickListener(GroupCardRemoveListener(fragment, card))
                // The position is read at click time; NO_POSITION means the holder is leaving the
                // list, so the click is ignored. bindingAdapterPosition is counted within this
                // adapter, so the footer in the ConcatAdapter does not shift it. All loaded items
                // are mapped to LargeCard, so the viewer can open at that position.
                this.card.setOnClickListener { val pos = holder.bindingAdapterPosition; if (pos != RecyclerView.NO_POSITION) LargePhotoActivity.Navigator.start(fragment.requireActivity(), pos, snapshot().items.map { LargeCard(it.cardUrl, it.cardId, it.botId, it.name) }, true, false) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CardViewHolder(parent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = concatAdapter
        pagingAdapter.addLoadStateListener { LoadStateListener(this).invoke(it) }
        pagingAdapter.bindStateLayout(binding.stateLayout)
        // The spinner follows refresh loading, and the pages-updated listener below also turns it
        // off.
        pagingAdapter.addLoadStateListener { binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading }
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.stateLayout.setEmptyText(getString(R.string.light_card_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setEmptyBtnText(getString(R.string.go_chat))
        binding.stateLayout.setEmptyClick {
            startActivity(Intent(requireContext(), MainActivity::class.java).putExtra("index", 0))
        }
        binding.stateLayout.setErrorClick {
            pagingAdapter.retry()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Empties the same list object before reloading, so the refreshed PagingData is
            // combined with an empty list and earlier removals no longer hide cards.
            cardList.value.clear()
            pagingAdapter.refresh()
        }
        pagingAdapter.addOnPagesUpdatedListener {
            binding.refreshLayout.isRefreshing = false
        }
        // Collection pauses while the view is below RESUMED. collectLatest cancels a pending
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            groupCardPager.collectLatest { data ->
                pagingAdapter.submitData(data)
            }
        }
    }

    class GroupCardDiffCallback : DiffUtil.ItemCallback<GroupCard>() {

        override fun areItemsTheSame(oldItem: GroupCard, newItem: GroupCard): Boolean {
            // Identity is the card id, which is also the key used to filter out removed cards.
            return oldItem.cardId == newItem.cardId
        }

        override fun areContentsTheSame(oldItem: GroupCard, newItem: GroupCard): Boolean {
            // Any difference reported by GroupCard's equals causes the row to be rebound.
            return oldItem == newItem
        }
    }

    class CardViewHolder private constructor(val binding: ItemLightCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemLightCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class GroupPagingSource : PagingSourceBase<GroupCard>() {

        /**
         * A null response or missing data becomes an empty page instead of a load error.
         */
        override suspend fun loadPage(index: Int, pageSize: Int): List<GroupCard> =
            ApiClients.primaryApi.getGroupCardList(index, pageSize)?.data ?: emptyList()
    }
}
