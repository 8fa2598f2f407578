/*
 * Shows a paged list of moment cards with pull-to-refresh and an empty/error state view. A Pager
 * builds a flow of PagingData from CardPagingSource, which loads each page from the API. The
 * fragment collects that flow while resumed and submits it to AlbumPagingAdapter. The adapter
 * diffs cards by cardId and binds each card's name, count and cover image. When pages update, the
 * refresh spinner stops, and the bound state layout offers a retry on error or a jump to
 * MainActivity when the list is empty.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.tellevia.talky.ui.activity.MainActivity
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.databinding.FragmentCenterPageBinding
import com.tellevia.talky.databinding.ItemLightAlbumBinding
import com.funnyai.chatplay.R

class LightAlbumFragment : BaseBindingFragment<FragmentCenterPageBinding>() {

    /**
     * The adapter is created with the fragment instance, so it outlives each view. init attaches
     * it to the current view's list.
     */
    val pagingAdapter = AlbumPagingAdapter(this, MomentCardDiffCallback())

    /**
     * Pages hold 10 cards, and the next page is requested once the user scrolls within 2 items of
     * the loaded end. NONE mode is used because these lazies are only read from init and its
     * lifecycleScope coroutine, both on the main thread.
     */
    private val albumFlow by lazy(LazyThreadSafetyMode.NONE) { Pager(PagingConfig(pageSize = 10, prefetchDistance = 2)) { CardPagingSource() }.flow }

    private val concatAdapter by lazy(LazyThreadSafetyMode.NONE) { ConcatAdapter(pagingAdapter) }

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = concatAdapter
        val stateLayout = binding.stateLayout
        pagingAdapter.bindStateLayout(stateLayout)
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.stateLayout.setEmptyText(getString(R.string.light_card_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setEmptyBtnText(getString(R.string.go_chat))
        binding.stateLayout.setEmptyClick { startActivity(Intent(requireContext(), MainActivity::class.java).putExtra("index", 0)) } // tab 0: the Chats tab
        // retry re-runs the page load that failed.
        binding.stateLayout.setErrorClick { pagingAdapter.retry() }
        binding.refreshLayout.setOnRefreshListener(GroupFreshInsetsListener(this))
        // Tied to viewLifecycleOwner, so the listener is dropped with the view. Clearing
        // isRefreshing here ends the spinner started by a pull.
        pagingAdapter.addOnPagesUpdatedListener(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }

        // Collection pauses while the fragment is not resumed. submitData suspends until a newer
        // PagingData replaces the current one.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            albumFlow.collectFlow {
                pagingAdapter.submitData(it)
            }
        }
    }

    class AlbumPagingAdapter(private val fragment: LightAlbumFragment, diffCallback: MomentCardDiffCallback) : PagingDataAdapter<MomentCard, AlbumViewHolder>(diffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AlbumViewHolder(parent)

        override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
            // getItem returns null for a not-yet-loaded placeholder, and the holder is then left
            // unbound.
            val item = getItem(position) ?: return
            with(holder.binding) {
                name.text = item.name
                count.text = item.cardNum.toString()
                // mutate gives this holder its own drawable state, so changes made while loading
                // do not reach other users of cover_holder.
                val placeholderDrawable = ContextCompat.getDrawable(image.context, R.drawable.cover_holder)?.mutate()
                image.load(item.imgUrl) {
                    crossfade(300)
                    // Rounds only the top-left and top-right corners, by 24px each.
                    transformations(RoundedCornersTransformation(24f, 24f, 0f, 0f))
                    placeholder(placeholderDrawable)
                }
                root.setOnClickListener(AlbumOpenClickListener(fragment, item))
            }
        }

    }

    class AlbumViewHolder private constructor(val binding: ItemLightAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(ItemLightAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class MomentCardDiffCallback : DiffUtil.ItemCallback<MomentCard>() {
        /**
         * Identity is decided by cardId and contents by equals, so a card that keeps its id but
         * has changed fields is rebound in place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: MomentCard, newItem: MomentCard) = oldItem.cardId == newItem.cardId
        override fun areContentsTheSame(oldItem: MomentCard, newItem: MomentCard) = oldItem == newItem
    }

    inner class CardPagingSource : PagingSourceBase<MomentCard>() {
        override suspend fun loadPage(pageIndex: Int, pageSize: Int): List<MomentCard> {
            val apiResponse = ApiClients.primaryApi.getRoleCardList(pageIndex, pageSize)
            // A null response or null data yields an empty page.
            return apiResponse?.data ?: emptyList()
        }
    }
}
