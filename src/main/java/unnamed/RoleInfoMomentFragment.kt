package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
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
     * Stored in the activity's ViewModelStore, so this fragment shares one instance with the
     * activity and its other fragments.
     */
    private val roleViewModel: RoleViewModel by createViewModelLazy(
        RoleViewModel::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelCreationExtras },
        f41(this, 1)
    )
    /**
     * Scoped to this fragment, so paging state survives view recreation but not fragment removal.
     */
    private val momentCardPager: MomentCardPager by viewModels<MomentCardPager>(factoryProducer = on0(this, 3))
    private val momentAdapter: MomentAdapter = MomentAdapter()
    private val footerAdapter by lazy(pn0(this, 3))
    private val concatAdapter: ConcatAdapter by lazy(sy(this, 3))


    override fun init(bundle: Bundle?) {
        binding.cards.adapter = concatAdapter
        binding.progressAnimation.visibility = View.VISIBLE
        momentAdapter.addLoadStateListener(ty(this, 4))

        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // restarts with the next initView.
        val pagingScope = viewLifecycleOwner.lifecycleScope
        val pagingCoroutine = SafeCoroutine<Unit>(pagingScope.newCoroutineContext(pagingScope.coroutineContext))
        pagingCoroutine.start(CoroutineStart.DEFAULT, pagingCoroutine) {
            // Suspends once before collecting starts.
            delay(1L)
            collectFlow(momentCardPager.pager.value) {
                momentAdapter.submitData(it)
            }
        }

        // Also tied to the view lifecycle, so no refresh is triggered after the view is gone.
        val refreshScope = viewLifecycleOwner.lifecycleScope
        val refreshCoroutine = SafeCoroutine<Unit>(refreshScope.newCoroutineContext(refreshScope.coroutineContext))
        refreshCoroutine.start(CoroutineStart.DEFAULT, refreshCoroutine) {
            delay(1L)
            collectFlow(MomentEvents.refreshEvents) {
                // only reload when the event belongs to the role shown here
                if (it.botId == roleViewModel.botId) {
                    momentAdapter.refresh()
                }
            }
        }
    }


    inner class MomentAdapter :
        PagingDataAdapter<MomentCard, MomentAdapter.MomentViewHolder>(
            object : DiffUtil.ItemCallback<MomentCard>() {
                override fun areContentsTheSame(
                    oldItem: MomentCard,
                    newItem: MomentCard
                ) = oldItem == newItem

                /**
                 * Identity is cardId alone. A card with the same id but changed fields is rebound
                 * in place, not removed and reinserted.
                 */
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
            // getItem returns null for a placeholder. The holder then keeps whatever it showed
            // before.
            val item = getItem(position) ?: return

            val image: ImageFilterView = layoutChatInputMomentsItemBinding.image
            val url = item.imgUrl
            val drawable: Drawable? = ContextCompat.getDrawable(image.context, com.funnyai.chatplay.R.drawable.cover_holder)
            // mutate() keeps changes to this placeholder from affecting other drawables built from
            // the same resource.
            val placeholder = drawable?.mutate()
            val tracker = ImageLoadTracker()
            val imageLoader = ImageLoaders.obtain(tracker, image, 2, image)
            val builder = LoadRequest.Builder(image.context)
            builder.data = url
            builder.target(image)
            builder.crossfade(300)
            builder.attachTracker(tracker)
            builder.placeholder(placeholder)
            builder.listener = LoadListener(tracker, tracker, tracker, tracker)
            imageLoader.enqueue(builder.build())

            layoutChatInputMomentsItemBinding.close.setOnClickListener(bn2(this@RoleInfoMomentFragment, item))
            // The position is captured at bind time.
            layoutChatInputMomentsItemBinding.image.setOnClickListener(cn2(this@MomentAdapter, this@RoleInfoMomentFragment, position))

        }
    }

}
