/*
 * Shows a moment image on a front view, with a back view turned away for a Y-axis flip. It also
 * holds a chat message list and flip and close buttons, both wired to listener objects that
 * receive this view. Messages go to a ListAdapter that picks a holder class per item type and
 * styles its bubble from the role or user dialogue style. setImage and setData fill the image and
 * the list independently.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.ChatRec
import com.tellevia.talky.databinding.ItemAcceptTextBinding
import com.tellevia.talky.databinding.ItemSendTextBinding
import com.tellevia.talky.databinding.LayoutMomentInfoBinding
import com.funnyai.chatplay.R
import unnamed.ImageLoadListener
import unnamed.MessageFormatter
import unnamed.MomentCloseListener
import unnamed.MomentFlipListener
import unnamed.ViewUtils
import unnamed.getRoleDialogueStyle
import unnamed.getUserDialogueStyle
import coil.request.ImageRequest
import com.facebook.shimmer.ShimmerDrawable

/**
 * 带翻转功能的时刻视图。
 */
internal class MomentView : ConstraintLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_STYLE
    ) : super(context, attrs, defStyle)

    var isExpanded: Boolean = false

    /**
     * This two-argument inflate attaches the inflated children straight to this ConstraintLayout.
     * It must be declared before init, because property initializers and init blocks run in source
     * order and init reads binding.
     */
    val binding: LayoutMomentInfoBinding =
        LayoutMomentInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on first access, which happens in init when it is set on the list.
     */
    private val adapter: ChatAdapter by lazy {
        ChatAdapter(ChatAdapter.ChatRecDiffCallback())
    }

    init {
        with(binding) {
            list.adapter = this@MomentView.adapter
            with(front) {
                val scale = resources.displayMetrics.density
                // Multiplying by density keeps the perspective the same across screens: at density
                // 3 the distance is 27000 px. A large camera distance limits how far the view
                // distorts toward the viewer while it rotates on the Y axis.
                cameraDistance = 9000 * scale
            }
            with(back) {
                val scale = resources.displayMetrics.density
                cameraDistance = 9000 * scale
                // The back starts hidden and turned -180 degrees, so it faces away until rotated a
                // half turn back to 0.
                isVisible = false
                rotationY = -180f
            }
            // Both listeners receive this view rather than the binding and are created once, at
            // construction.
            flipButton.setOnClickListener(MomentFlipListener(this@MomentView))
            close.setOnClickListener(MomentCloseListener(this@MomentView))
        }
    }

    /**
     * Declared below init, so this field and closeListener are initialized after init runs.
     * Nothing in init reads them.
     */
    val animationDuration = 600L

    /**
     * Stored by setOnCloseListener; nothing in this class invokes it.
     */
    var closeListener: (() -> Unit)? = null

    /**
     * Looked up through the binding on every get, so it always returns the layout's own Space
     * view.
     */
    val holder: Space
        get() = binding.holder

    fun setData(list: List<ChatRec>) {
        // submitList diffs the new list against the current one with ChatRecDiffCallback and then
        // applies only the changes.
        adapter.submitList(list)
    }

    /**
     * 设置时刻图像。
     * @param imageUrl 图像的 URL。
     */
    fun setImage(imageUrl: String) {
        // Loads into the front view only. It uses cover_holder as the error drawable and keeps the
        // 300 ms fade, since no later crossfade call overrides it.
        val imgView = binding.front
        // 构建并提交图片请求
        val holderDrawable = ContextCompat.getDrawable(imgView.context, R.drawable.cover_holder)?.mutate()
        val loadingDrawable = ShimmerDrawable()
        val loader = ViewUtils.configureLayerAndCallback(loadingDrawable, imgView, 2, imgView)
        val builder = ImageRequest.Builder(imgView.context)
        builder.data(imageUrl)
        builder.target(imgView)
        builder.crossfade(300)
        builder.placeholder(loadingDrawable)
        builder.error(holderDrawable)
        builder.listener(ImageLoadListener(loadingDrawable, loadingDrawable, loadingDrawable, loadingDrawable))
        loader.enqueue(builder.build())
    }

    /**
     * 消息的接收文本视图持有者。
     * 创建一个带有绑定的视图，以更新消息内容。
     */
    class AcceptTextHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(ItemAcceptTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!.root) {
        /**
         * Binds again to the already inflated root to get a binding object, because the binding
         * created in the constructor argument is not kept.
         */
        val binding: ItemAcceptTextBinding = ItemAcceptTextBinding.bind(itemView)!!
    }

    class ChatAdapter(diffCallback: DiffUtil.ItemCallback<ChatRec>) :
        ListAdapter<ChatRec, RecyclerView.ViewHolder>(diffCallback) {
        /**
         * 根据消息类型确定项目的视图类型。
         */
        override fun getItemViewType(position: Int): Int {
            // The raw qaType becomes the view type, so onCreateViewHolder picks the holder from
            // the same number.
            return getItem(position).qaType
        }

        /**
         * 为特定位置将数据绑定到视图持有者。
         * 更新视图的内容和样式设置。
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            if (item == null) return
            val content = item.content
            when (holder) {
                is AcceptTextHolder -> {
                    val binding = holder.binding
                    binding.content.text =
                        MessageFormatter.format(content, getRoleDialogueStyle())
                    // Accept bubbles tint the parent container, while send bubbles below tint the
                    // content view itself. The color comes from the style's background color and
                    // alpha.
                    binding.parent.getHelper().setSolidColor(MessageFormatter.tintColor(getRoleDialogueStyle().backgroundColor, getRoleDialogueStyle().backgroundColorAlpha))
                }

                is SendTextHolder -> {
                    val binding = holder.binding
                    binding.content.text = MessageFormatter.format(content, getUserDialogueStyle())
                    binding.content.getHelper().setSolidColor(MessageFormatter.tintColor(getUserDialogueStyle().backgroundColor, getUserDialogueStyle().backgroundColorAlpha))
                }
            }
        }

        /**
         * 根据视图类型创建新的视图持有者。
         * 返回一个 AcceptTextHolder 或 SendTextHolder，具体取决于视图类型。
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // Only qaType 2 gets AcceptTextHolder. Every other value gets SendTextHolder, so 1
                // and 5 both render with the user style.
                2 -> AcceptTextHolder(parent)
                else -> SendTextHolder(parent)
            }
        }

        /**
         * 差异回调，用于比较聊天项目以进行列表更新。
         */
        class ChatRecDiffCallback : DiffUtil.ItemCallback<ChatRec>() {
            override fun areItemsTheSame(
                oldItem: ChatRec,
                newItem: ChatRec
            ): Boolean {
                // Identity is by id, so an item that keeps its id but changes other fields is
                // rebound in place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ChatRec,
                newItem: ChatRec
            ): Boolean {
                // Uses equals, so an item is rebound when anything compared by ChatRec's equals
                // differs.
                return oldItem == newItem
            }
        }
    }

    /**
     * 消息的发送文本视图持有者。
     * 创建一个带有绑定的视图，以更新消息内容。
     */
    class SendTextHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(ItemSendTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
        val binding: ItemSendTextBinding = ItemSendTextBinding.bind(itemView)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * 设置关闭时刻视图时要调用的监听器。
     * @param block 关闭时执行的代码块。
     */
    fun setOnCloseListener(block: () -> Unit) {
        // Replaces any earlier listener, because only one is kept.
        closeListener = block
    }
}
