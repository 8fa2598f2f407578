/*
 * Shows a paged list of moment cards for one bot, with pull-to-refresh and empty and error states.
 * The MomentCardPager view model is built from the "botId" argument. While the view is resumed,
 * init collects its pager flow and submits each PagingData to CardAdapter. That adapter is chained
 * with load-state header and footer rows and a UserAlbumRoleAdapter in one ConcatAdapter.
 * Pages-updated listeners stop the refresh spinner and switch the state layout by item count, and
 * each bound card loads its image with Coil and wires delete and open clicks.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.load
import com.tellevia.talky.ui.activity.MainActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.databinding.FragmentCenterPageBinding
import com.tellevia.talky.databinding.ItemLightCardBinding
import com.funnyai.chatplay.R

class AlbumRoleFragment : BaseBindingFragment<FragmentCenterPageBinding>() {
    /**
     * The factory lambda runs only on first access, and requireArguments throws if the fragment
     * was created without arguments.
     */
    val bindingRoot by viewModels<MomentCardPager> { viewModelFactory { initializer { MomentCardPager(requireArguments().getInt("botId"), 0) } } }
    private val albumAdapterLazy by lazy {
        UserAlbumRoleAdapter()
    }
    private val concatAdapterLazy by lazy {
        // Row order is header, paged cards, footer, then the album adapter's rows.
        ConcatAdapter(pagingAdapter.withLoadStateHeaderAndFooter(LoadStateFooterAdapter(),
            LoadStateFooterAdapter()), albumAdapterLazy)
    }
    /**
     * Built during construction, so the lazy concat adapter can use it; as an inner class it keeps
     * a reference to the fragment.
     */
    @JvmField val pagingAdapter: CardAdapter = CardAdapter(CardDiffCallback())

    /**
     * Pixel padding rounds dp to the nearest pixel using the system display density, e.g. density
     * 2.75 gives 6 × 2.75 + 0.5 = 17 px.
     */
    override fun init(savedInstanceState: Bundle?) {
        // 6dp horizontal padding
        binding.list.setPadding(
            (Resources.getSystem().displayMetrics.density * 6f + 0.5f).toInt(),
            binding.list.paddingTop,
            (6f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            binding.list.paddingBottom
        )
        binding.list.adapter = concatAdapterLazy
        pagingAdapter.bindStateLayout(binding.stateLayout)
        pagingAdapter.addOnPagesUpdatedListener { binding.refreshLayout.isRefreshing = false }
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.stateLayout.setEmptyText(getString(R.string.album_role_card_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setEmptyBtnText(getString(R.string.go_chat))
        binding.stateLayout.setEmptyClick {
            startActivity(Intent(requireActivity(), MainActivity::class.java).putExtra("index", 0))
        }
        binding.stateLayout.setErrorClick {
            startActivity(Intent(requireActivity(), MainActivity::class.java).putExtra("index", 0))
        }
        // Shows content first so an empty or error view is not left visible while the reload runs.
        binding.refreshLayout.setOnRefreshListener {
            binding.stateLayout.showContent()
            pagingAdapter.refresh()
        }
        pagingAdapter.addOnPagesUpdatedListener {
            // Counts only the paged cards, not the album adapter's rows.
            if (pagingAdapter.itemCount == 0)
                binding.stateLayout.showEmpty()
            else {
                binding.stateLayout.showContent()
            }
        }
        // Collection is paused while the view is not resumed and is cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            collectFlow(bindingRoot.pager.value) {
                pagingAdapter.submitData(it)
            }
        }
    }

    inner class CardAdapter(diff: CardDiffCallback):
        PagingDataAdapter<MomentCard, RecyclerView.ViewHolder>(diff) {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return CardViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as CardViewHolder).binding
            // Placeholders return null, so the holder keeps whatever it showed before.
            val item = getItem(position)?:return
            val card = binding.card
            val imgUrl = item.imgUrl
            val drawable = ContextCompat.getDrawable(card.context, R.drawable.cover_holder)
            // mutate keeps state changes on this drawable from reaching other users of the same
            // resource.
            val placeholder = drawable?.mutate()
            card.load(imgUrl) { crossfade(300); placeholder(placeholder) }
            binding.delete.setOnClickListener(RemoveGroupCardListener(this@AlbumRoleFragment, item))
            binding.card.setOnClickListener(PhotoClickListener(this, this@AlbumRoleFragment, item))
        }
    }
    class CardViewHolder private constructor(val binding: ItemLightCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemLightCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
    /**
     * Items match by cardId; contents match by full equality.
     */
    class CardDiffCallback : DiffUtil.ItemCallback<MomentCard>() {
        override fun areContentsTheSame(
            oldItem: MomentCard, newItem: MomentCard
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: MomentCard, newItem: MomentCard
        ): Boolean {
            return oldItem.cardId == newItem.cardId
        }
    }
}
