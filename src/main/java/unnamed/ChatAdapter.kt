/*
 * Feeds a RecyclerView with a chat list held in items, a mixed list of ListItemParams messages and
 * bare marker values. getItemViewType sorts each entry into one of five row kinds, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder hands the entry to that holder's
 * bind, which styles the bubble, loads the avatar or image through Coil and wires up clicks. User
 * actions leave the adapter only through the nullable callback properties, which the host assigns.
 * Long-pressing a role's text opens showActionPopup, and its buttons also report back through
 * those callbacks.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.ItemAcceptImageBinding
import com.tellevia.talky.databinding.ItemAcceptLoadMoreBinding
import com.tellevia.talky.databinding.ItemAcceptLoadingBinding
import com.tellevia.talky.databinding.ItemAcceptTextBinding
import com.tellevia.talky.databinding.ItemSendTextBinding
import com.tellevia.talky.databinding.PopupChatActionBinding
import com.funnyai.chatplay.R
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import coil.request.ImageRequest
import com.facebook.shimmer.Shimmer
import com.tellevia.talky.bean.group.GroupRolesDetail

/**
 * showReadStatus gates the per-message action row on role replies. talkViewModel supplies
 * showAvatar and role lookups by roleId during every bind.
 */
class ChatAdapter(
    val talkViewModel: TalkViewModel,
    val showReadStatus: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback is optional and called with ?.invoke, so an unset one turns its click into a
     * no-op rather than an error.
     */
    var onMessageClick: ((ListItemParams) -> Unit)? = null
    var onMessageRemoved: ((ListItemParams) -> Unit)? = null
    var onAvatarClick: ((GroupRolesDetail?) -> Unit)? = null
    var onReplyAction: ((ListItemParams) -> Unit)? = null
    var onQuoteAction: (() -> Unit)? = null
    var onForwardAction: ((ListItemParams) -> Unit)? = null
    var onEditAction: ((ChatEvent) -> Unit)? = null
    var onTextClick: ((ListItemParams) -> Unit)? = null
    var onStatusClick: ((ListItemParams) -> Unit)? = null
    var onLoadMore: (() -> Unit)? = null

    /**
     * Holds ListItemParams rows and marker values such as MessageType.LOAD_MORE side by side. Code
     * that changes it directly must also call the matching notify method, as removeMessage,
     * removeByType and setMessages do.
     */
    val items = ArrayList<Any>()

    /**
     * Common base so onBindViewHolder can cast any holder and call bind. The default bind does
     * nothing.
     */
    abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(message: ListItemParams) {}
    }

    inner class SendTextViewHolder private constructor(
        val binding: ItemSendTextBinding
    ) : MessageViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemSendTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Items routed here must be ChatEvent, or the cast throws. getItemViewType sends every
         * entry it does not otherwise recognise to this holder.
         */
        override fun bind(message: ListItemParams) {
            val params = message as ChatEvent
            with(binding) {
                content.text = MessageFormatter.format(
                    content = params.content,
                    style = DialogueStyles.getUserDialogueStyle()
                )
                // The bubble background comes from the user dialogue style's colour and its alpha,
                // combined by MessageFormatter.tintColor.
                content.getHelper().setSolidColor(
                    MessageFormatter.tintColor(
                        color = DialogueStyles.getUserDialogueStyle().backgroundColor,
                        alpha = DialogueStyles.getUserDialogueStyle().backgroundColorAlpha
                    )
                )

                // The fail icon shows only for failed sends. Tapping it drops the row from items
                // first, then passes the same message to onMessageRemoved.
                fail.visibility = if (params.failed) View.VISIBLE else View.GONE
                fail.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        removeMessage(message)
                        onMessageRemoved?.invoke(message)
                    }
                })
                // Long-press handling is delegated to TextLongClickListener, which gets the
                // adapter, this holder and the message.
                content.setOnLongClickListener(
                    TextLongClickListener(
                        this@ChatAdapter,
                        this@SendTextViewHolder,
                        message
                    )
                )

                // Name and avatar follow the view model's showAvatar flag. The sender is always
                // the app user, so a missing user gives a blank name and an empty avatar URL.
                avatar.isVisible = talkViewModel.showAvatar
                name.isVisible = talkViewModel.showAvatar
                name.text = AppSettings.appUser?.name ?: ""
                val avatarUrl = AppSettings.appUser?.headImg ?: ""
                // mutate() lets this row change the drawable's state without affecting other users
                // of the same resource.
                val placeholder = ContextCompat.getDrawable(avatar.context, R.drawable.avatar_holder)?.mutate()
                val drawable = PlaceholderDrawable()
                drawable.setShimmer(
                    Shimmer.AlphaHighlightBuilder().build()
                )
                avatar.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
                drawable.callback = avatar
                val imageLoader = ImageLoaders.get(avatar.context)
                val request = ImageRequest.Builder(avatar.context)
                request.data(avatarUrl)
                request.target(avatar)
                request.size(300)
                request.placeholder(placeholder)
                request.error(placeholder)
                // The shimmer drawable reaches this request only through PlaceholderListener. The
                // static avatar_holder serves as both the placeholder and the error image.
                request.listener(PlaceholderListener(drawable, drawable, drawable, drawable))
                // allowHardware(false) makes Coil decode to a software bitmap instead of a
                // hardware one.
                request.allowHardware(false)
                imageLoader.enqueue(request.build())
            }
        }
    }

    inner class AcceptTextViewHolder private constructor(
        val binding: ItemAcceptTextBinding
    ) : MessageViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemAcceptTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )!!
        )

        /**
         * Both the reply and its translation are formatted with the role dialogue style, and the
         * bubble tint is applied to the parent view rather than to the text.
         */
        override fun bind(message: ListItemParams) {
            val bean = message as ChatEvent
            with(binding) {
                content.text = MessageFormatter.format(
                    content = bean.content,
                    style = DialogueStyles.getRoleDialogueStyle()
                )
                translate.text = MessageFormatter.format(
                    content = bean.translation,
                    style = DialogueStyles.getRoleDialogueStyle()
                )
                parent.getHelper().setSolidColor(
                    MessageFormatter.tintColor(
                        color = DialogueStyles.getRoleDialogueStyle().backgroundColor,
                        alpha = DialogueStyles.getRoleDialogueStyle().backgroundColorAlpha
                    )
                )

                // The action row's start margin is 49dp with an avatar and 15dp without, converted
                // with the system density and rounded by adding 0.5. At density 2.0 that gives 98
                // px or 30 px.
                actionView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = if (talkViewModel.showAvatar)
                        (49.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    else (15.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }
                // The action row shows only when the message asks for actions and the adapter was
                // built with showReadStatus.
                actionView.isVisible = bean.showActions && showReadStatus

                // There are three outcomes. An empty translation that is still loading shows the
                // spinner and the divider. An empty one that is not loading hides the spinner, the
                // divider and the translation. Any non-empty translation is shown with the
                // divider, whatever loading says.
                if (bean.translation.isEmpty() && bean.loading) {
                    loading.visibility = View.VISIBLE
                    line.isVisible = true
                    translate.visibility = View.GONE
                } else {
                    loading.visibility = View.GONE
                    translate.visibility = View.VISIBLE.takeIf { bean.translation.isNotEmpty() } ?: View.GONE
                    line.isVisible = bean.translation.isNotEmpty()
                }

                // Edit reports through onTextClick and regenerate through onStatusClick, and both
                // pass the whole message.
                edit.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onTextClick?.invoke(message)
                    }
                })
                regenerate.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onStatusClick?.invoke(message)
                    }
                })
                // A role's reply opens the popup in edit mode.
                content.setOnLongClickListener { showActionPopup(it, true, message); true }

                avatar.isVisible = talkViewModel.showAvatar
                // getRoleDetail may return null. In that case the name and avatar URL are blank
                // and onAvatarClick receives null.
                val role = talkViewModel.getRoleDetail(bean.roleId)
                name.isVisible = talkViewModel.showAvatar
                name.text = role?.name ?: ""
                val avatarUrl = role?.avatar ?: ""
                val placeholder = ContextCompat.getDrawable(avatar.context, R.drawable.collect_avatar_holder)?.mutate()
                val drawable = PlaceholderDrawable()
                // The shared helper returns the loader used below. Unlike the sent row, the
                // shimmer drawable is the placeholder here and collect_avatar_holder is only the
                // error image.
                val imageLoader = PlaceholderSupport.prepareLoader(drawable, avatar, View.LAYER_TYPE_HARDWARE, avatar)
                val request = ImageRequest.Builder(avatar.context)
                request.data(avatarUrl)
                request.target(avatar)
                request.size(300)
                request.placeholder(drawable)
                request.error(placeholder)
                request.listener(PlaceholderListener(drawable, drawable, drawable, drawable))
                request.allowHardware(false)
                imageLoader.enqueue(request.build())
                avatar.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onAvatarClick?.invoke(role)
                    }
                })
            }
        }
    }

    inner class ImageViewHolder private constructor(
        val binding: ItemAcceptImageBinding
    ) : MessageViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemAcceptImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun bind(message: ListItemParams) {
            // The message field of ImageMessage is used as the image URL.
            val params = message as ImageMessage
            val imageUrl = params.message
            with(binding) {
                // 设置模糊视图状态
                blurView.setBlurEnabled(!params.unlock)
                if (params.unlock) {
                    // 已解锁：加载原图并显示占位动画
                    photo.apply {
                        // When the image is unlocked, the photo loads at size 300 with the shimmer
                        // as its placeholder and cover_holder on error.
                        val placeholder = ContextCompat.getDrawable(context, R.drawable.cover_holder)?.mutate()

                        val drawable = PlaceholderDrawable()
                        drawable.setShimmer(
                            Shimmer.AlphaHighlightBuilder().build()
                        )
                        setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
                        drawable.callback = this
                        val imageLoader = ImageLoaders.get(context)
                        val request = ImageRequest.Builder(context)
                        request.data(imageUrl)
                        request.target(this)
                        request.size(300)
                        request.placeholder(drawable)
                        request.error(placeholder)
                        request.listener(PlaceholderListener(drawable, drawable, drawable, drawable))
                        request.allowHardware(false)
                        imageLoader.enqueue(request.build())
                    }
                } else {
                    // 未解锁：加载原图并模糊显示
                    val imageLoader = ImageLoaders.get(photo.context)
                    val request = ImageRequest.Builder(photo.context)
                    request.data(imageUrl)
                    request.target(photo)
                    request.allowHardware(false)
                    imageLoader.enqueue(request.build())
                    // When the image is locked, it loads with no size or placeholder, and the blur
                    // view samples its own parent. API 31 and later use RenderEffectBlur; older
                    // releases use RenderScriptBlur with the application instance. The blur radius
                    // is 10.
                    blurView.setupWith(
                        blurView.parent as ViewGroup,
                        Build.VERSION.SDK_INT.let {
                            if (it >= Build.VERSION_CODES.S) RenderEffectBlur()
                            else RenderScriptBlur(TalkyApplication.instance)
                        }
                    ).setBlurRadius(10f)
                }
                // 设置点击事件
                unlock.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onMessageClick?.invoke(message)
                    }
                })
                // Tapping the photo and tapping unlock both go to onMessageClick with the same
                // message.
                photo.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onMessageClick?.invoke(message)
                    }
                })
                // Long-pressing the photo is handled by ShapeLongClickListener, given the adapter,
                // this holder and the message.
                photo.setOnLongClickListener(
                    ShapeLongClickListener(
                        this@ChatAdapter,
                        this@ImageViewHolder,
                        message
                    )
                )

                // The price line shows the point cost in bold and colour, then a space and the
                // unlock prompt string.
                price.text = buildSpannedString {
                    bold {
                        color(Color.parseColor("#FFA567FF")) {
                            append(params.point.toString())
                        }
                    }
                    append(" ")
                    append(
                        TalkyApplication.instance.getString(
                            R.string.energy_you_can_unlock_this_card
                        )
                    )
                }
                // The lock overlay is shown exactly while the image is locked, matching the blur
                // state set above.
                lockGroup.isVisible = !params.unlock

                avatar.isVisible = talkViewModel.showAvatar
                val role = talkViewModel.getRoleDetail(params.roleId)
                name.isVisible = talkViewModel.showAvatar
                name.text = role?.name ?: ""
                val avatarUrl = role?.avatar ?: ""
                val placeholder = ContextCompat.getDrawable(avatar.context, R.drawable.collect_avatar_holder)?.mutate()
                val drawable = PlaceholderDrawable()
                val imageLoader = PlaceholderSupport.prepareLoader(drawable, avatar, View.LAYER_TYPE_HARDWARE, avatar)
                val request = ImageRequest.Builder(avatar.context)
                request.data(avatarUrl)
                request.target(avatar)
                request.size(300)
                request.placeholder(drawable)
                request.error(placeholder)
                request.listener(PlaceholderListener(drawable, drawable, drawable, drawable))
                request.allowHardware(false)
                imageLoader.enqueue(request.build())
                avatar.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onAvatarClick?.invoke(role)
                    }
                })
            }
        }
    }

    inner class LoadingViewHolder private constructor(
        val binding: ItemAcceptLoadingBinding
    ) : MessageViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemAcceptLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )!!
        )

        override fun bind(message: ListItemParams) {
            val bean = message as LoadingMessage
            with(binding) {
                // The colour is built inline. backgroundColorAlpha is scaled from a 0–100 range to
                // 0–255 and clamped, so 80 gives 204 and 150 gives 255. The RGB comes from the
                // role style's backgroundColor.
                parent.getHelper().setSolidColor(
                    Color.argb(
                        (DialogueStyles.getRoleDialogueStyle().backgroundColorAlpha * 255 / 100).coerceIn(0, 255),
                        Color.red(DialogueStyles.getRoleDialogueStyle().backgroundColor),
                        Color.green(DialogueStyles.getRoleDialogueStyle().backgroundColor),
                        Color.blue(DialogueStyles.getRoleDialogueStyle().backgroundColor)
                    )
                )

                avatar.isVisible = talkViewModel.showAvatar
                val role = talkViewModel.getRoleDetail(bean.roleId)
                name.isVisible = talkViewModel.showAvatar
                name.text = role?.name ?: ""
                val avatarUrl = role?.avatar ?: ""
                val placeholder = ContextCompat.getDrawable(avatar.context, R.drawable.collect_avatar_holder)?.mutate()
                val drawable = PlaceholderDrawable()
                val imageLoader = PlaceholderSupport.prepareLoader(drawable, avatar, View.LAYER_TYPE_HARDWARE, avatar)
                val request = ImageRequest.Builder(avatar.context)
                request.data(avatarUrl)
                request.target(avatar)
                request.size(300)
                request.placeholder(drawable)
                request.error(placeholder)
                request.listener(PlaceholderListener(drawable, drawable, drawable, drawable))
                request.allowHardware(false)
                imageLoader.enqueue(request.build())
                avatar.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                    override fun onThrottledClick(view: View) {
                        onAvatarClick?.invoke(role)
                    }
                })
            }
        }
    }

    /**
     * bind ignores its argument and calls onLoadMore every time this row is bound, including
     * rebinds caused by notify calls on its position.
     */
    inner class LoadMoreViewHolder(parent: ViewGroup) : MessageViewHolder(
        ItemAcceptLoadMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )!!.root
    ) {
        override fun bind(message: ListItemParams) {
            onLoadMore?.invoke()
        }
    }

    fun removeMessage(message: ListItemParams) {
        // Matching uses both id and isSend, so a sent and a received message that share an id stay
        // distinct. Only the first match is removed, and a miss changes nothing.
        val index = items.indexOfFirst { it is ListItemParams && it.id == message.id && it.isSend == message.isSend }
        if (index > -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
            // The rows after the removed one are rebound. With 10 items and index 3 removed, 9
            // remain, so positions 3 to 8 are refreshed.
            notifyItemRangeChanged(index, items.size - index)
        }
    }

    /** Takes every row equal to [type] (a marker row such as MessageType.LOAD_MORE) out of the list. */
    fun removeByType(type: Any) {
        // Walking from the end keeps the unvisited indices valid after each removeAt. For [A, M,
        // B, M] it removes index 3 and then index 1, and each notifyItemRemoved reports the right
        // position.
        for (index in items.indices.reversed()) {
            if (items[index] == type) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row. addAll copies the entries, so later changes
     * to the caller's list are not seen here.
     */
    fun setMessages(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun showActionPopup(view: View, isEdit: Boolean, message: ListItemParams) {
        // Everything runs inside runCatching, so any exception while hiding the keyboard or
        // building and showing the popup is swallowed and never reaches the caller.
        runCatching {
            view.setTag(R.id.keyboard_tag, false)
            // API 30 and later hide the IME through the window insets controller. Older releases
            // use InputMethodManager with the view's window token, wrapped in their own
            // runCatching.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                runCatching {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.let {
                        it.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
            // The layout is inflated against a throwaway FrameLayout with attachToRoot false, so
            // the root gets layout params without being attached to that parent.
            val binding = PopupChatActionBinding.inflate(
                LayoutInflater.from(view.context),
                FrameLayout(view.context),
                false
            )
            val popup = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popup.animationStyle = R.style.PopupAnimation

            // The popup is anchored above the pressed view by shifting it up by the view's height
            // plus 45dp. A 120 px view at density 3.0 gives -120 - 135 = -255.
            popup.showAsDropDown(
                view,
                0,
                -view.height - (45.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                Gravity.CENTER
            )

            // Translate needs edit mode and the system autoTranslate setting equal to 1. Copy
            // needs a ChatEvent. Moment needs the app available, avatars hidden and a ChatEvent.
            // Download and delete keep whatever visibility the layout gives them.
            binding.translate.isVisible =
                isEdit && AppSettings.system?.autoTranslate == 1
            binding.copy.isVisible = message is ChatEvent
            binding.moment.isVisible =
                AppUserManager.isAppAvailable() && !talkViewModel.showAvatar && message is ChatEvent
            // Each button calls its callback and then dismisses the popup. Download maps to
            // onQuoteAction and delete to onReplyAction.
            binding.download.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    onQuoteAction?.invoke()
                    popup.dismiss()
                }
            })
            binding.delete.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    onReplyAction?.invoke(message)
                    popup.dismiss()
                }
            })
            binding.moment.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    onForwardAction?.invoke(message)
                    popup.dismiss()
                }
            })
            binding.copy.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    // The clipboard text is message.message. This button is only visible for
                    // ChatEvent items.
                    TalkyApplication.instance.getSystemService(ClipboardManager::class.java)!!
                        .setPrimaryClip(
                            ClipData.newPlainText(
                                TalkyApplication.instance.getString(R.string.app_name),
                                message.message
                            )
                        )
                    Toast.makeText(
                        TalkyApplication.instance,
                        TalkyApplication.instance.getString(R.string.copied),
                        Toast.LENGTH_SHORT
                    ).show()
                    popup.dismiss()
                }
            })
            // Translate dismisses the popup first and calls onEditAction only when the message is
            // a ChatEvent.
            binding.translate.setOnClickListener(object : ClickHelper.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    popup.dismiss()
                    (message as? ChatEvent)?.let {
                        onEditAction?.invoke(it)
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The order of checks matters. LoadingMessage and ImageMessage are tested before ChatEvent,
     * and everything not caught, including sent ChatEvents and unknown values, falls through to
     * TYPE_SEND.
     */
    override fun getItemViewType(position: Int): Int {
        val message = items[position]
        return when {
            message is LoadingMessage -> TYPE_LOADING
            message is ImageMessage -> TYPE_IMAGE
            message == MessageType.LOAD_MORE -> TYPE_LOAD_MORE
            message is ChatEvent && !message.isSend -> TYPE_ACCEPT
            else -> TYPE_SEND
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ACCEPT -> AcceptTextViewHolder(parent)
        TYPE_IMAGE -> ImageViewHolder(parent)
        TYPE_LOADING -> LoadingViewHolder(parent)
        TYPE_LOAD_MORE -> LoadMoreViewHolder(parent)
        else -> SendTextViewHolder(parent)
    }

    /**
     * Entries that are not ListItemParams get a fresh ChatEvent() so bind always has an argument.
     * LoadMoreViewHolder ignores that argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(items[position] as? ListItemParams ?: ChatEvent())
    }

    companion object {
        /**
         * These are the view type ids returned by getItemViewType and switched on in
         * onCreateViewHolder, so each must stay unique.
         */
        private const val TYPE_SEND = 0
        private const val TYPE_ACCEPT = 1
        private const val TYPE_IMAGE = 2
        private const val TYPE_LOADING = 3
        private const val TYPE_LOAD_MORE = 4
    }
}
