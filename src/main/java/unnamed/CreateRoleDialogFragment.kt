/*
 * A full-screen bottom sheet for creating or editing a group role with an avatar, nickname, gender
 * and description. The view model is taken from the hosting activity's store, so it is shared with
 * that activity and its other fragments. Each listener class is given this fragment, and
 * updateSubmitState recomputes whether save is enabled from avatarUri and the two text fields.
 * When roleDetail is present, onViewCreated fills every field from it and then refreshes the save
 * state.
 */
package unnamed

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import coil.load
import com.facebook.shimmer.Shimmer
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.DialogCreateFreshRoleBinding
import com.funnyai.chatplay.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CreateRoleDialogFragment : BottomSheetDialogFragment() {
    
    // 使用默认视图绑定
    val binding by lazy {
        DialogCreateFreshRoleBinding.inflate(layoutInflater)
    }

    
    // 使用共享ViewModel
    val viewModel by createViewModelLazy(
        GroupCreateViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        CreateRoleViewModelFactoryProducer(this)
    )
    
    // 头像Uri
    var avatarUri: Uri? = null
    // 性别类型
    var roleType: Int = 2
    
    // 懒加载数据
    val roleDetail: GroupRolesDetail? by lazy { RoleDetailProvider(this, 0).invoke() as GroupRolesDetail? }

    fun updateSubmitState() {
        // Save is enabled only with an avatar, a non-blank nickname and a description of at least
        // 100 characters. For example, a 99-character description keeps it disabled even when the
        // other two are filled.
        binding.saveButton.isEnabled = avatarUri != null &&
                !binding.nickname.text.isNullOrBlank() &&
                (binding.descContent.text?.length ?: 0) >= 100
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to apply to
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the window's content is set, which is why the window is
        // set up here rather than in onViewCreated.
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.decorView.setPadding(0, 0, 0, 0)
            
            // Match-parent size, zero decor padding and a transparent background let the sheet
            // layout fill the screen instead of the default dialog frame.
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 初始化底部弹窗行为
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            val behavior = bottomSheetDialog.behavior
            // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
            // instead of stopping at the collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
        }

        // With ADJUST_NOTHING the window is neither resized nor panned for the keyboard, and inset
        // changes go to CreateRoleInsetsListener.
        dialog?.window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

            // 监听窗口Insets变化
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, CreateRoleInsetsListener(this))
        }

        // 设置输入监听
        binding.nickname.addTextChangedListener(CounterTextWatcher(this))
        // This sets the counter before any typing. The last format argument, 100, equals the
        // minimum length that updateSubmitState requires.
        binding.descCount.text = getString(R.string.group_input_min, 0, 5000, 100)
        binding.descContent.addTextChangedListener(DescriptionCounterWatcher(this))
        
        // 设置点击事件
        binding.backButton.setOnClickListener(DismissDialogClickListener(this))
        binding.shadowView.setOnClickListener(ShadowClickListener(this))
        binding.saveButton.setOnClickListener(SaveGroupRoleListener(this))
        binding.avatar.setOnClickListener(ImageFilterClickListener(this))
        
        // 性别选择事件
        binding.genderGroup.setOnCheckedChangeListener(GenderCheckedListener(this))
        
        // 有详情数据时预填充
        roleDetail?.let { detail ->
            val avatar = detail.avatar
            val gender = detail.gender
            // An empty avatar string leaves avatarUri null, so save stays disabled until an avatar
            // is chosen.
            if (avatar.isNotEmpty()) {
                avatarUri = Uri.parse(detail.avatar)
                // 设置头像
                val avatarView = binding.avatar
                val placeholderDrawable =
                    ContextCompat.getDrawable(avatarView.context, R.drawable.create_avatar)?.mutate()
                // The same shimmer object is given to all four listener slots below and is
                // attached to the avatar view as its callback.
                val shimmer = ImageLoadCallback()
                shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
                avatarView.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
                shimmer.callback = avatarView
                // The placeholder is also used on error, so a failed load shows the default
                // avatar, and a successful load fades in over 300 ms.
                avatarView.load(avatarUri) {
                    crossfade(300)
                    placeholder(placeholderDrawable)
                    error(placeholderDrawable)
                    listener(ImageLoadListener(shimmer, shimmer, shimmer, shimmer))
                }
            }

            // 设置名字
            binding.nickname.setText(detail.name)
            
            // 设置性别
            if (gender == 0) {
                // Gender 0, 1 and 2 check the other, male and female radios. Any other value
                // leaves the group unchanged. The listeners registered above are already active,
                // so these calls and the setText calls fire them.
                binding.otherRadio.isChecked = true
            }
            if (gender == 1) {
                binding.maleRadio.isChecked = true
            }
            if (gender == 2) {
                binding.femaleRadio.isChecked = true
            }
            
            // 设置描述
            binding.descContent.setText(detail.description)
            
            // 更新按钮状态
            updateSubmitState()
        }
    }
}
