package unnamed

import android.Manifest
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.FragmentMomentDoingBinding
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MomentDoingFragment : BindingFragment<FragmentMomentDoingBinding>() {

    private var progress = 0
    private var animator: ValueAnimator? = null
    /**
     * Computed once on first access, so later cache changes are not seen. Roles whose photo URL is
     * blank are left out.
     */
    private val roleList: List<RoleInfo> by lazy {
        ProfileManager.roleCache.snapshot().values.filter { it.profilePhoto.toApiUrl().isNotBlank() }
    }

    private val messageCount: Int by lazy { viewModel.roleId.getInt(AppConstants.ROLE_CHAT_COUNT) }

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (!granted && !PermissionUtils.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                toast(R.string.toast_permission_denied)
                requireContext().startActivity(PermissionUtils.permissionSetting(requireContext(), Manifest.permission.POST_NOTIFICATIONS))
            }
        }

    override fun init(savedInstanceState: Bundle?) {
        viewModel.isActive = true
        binding.closeIcon.applyTopInsetMargin()
        binding.backButton.applyBottomInsetMargin()

        ProfileManager.observeProfileChanged(lifecycleScope, viewModel.roleId) {
            viewModel.friendProfile.value = ProfileManager.getProfile(viewModel.roleId)
        }

        binding.blurView.setupWith(
            binding.root,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(TalkyApplication.instance)
        ).setBlurRadius(10f)
        binding.switcher.setFactory { AvatarView(requireContext()) }

        binding.backButton.setOnClickListener {
            it.preventDoubleClick(500)
            findNavController().navigateUp()
        }
        binding.closeIcon.setOnClickListener {
            it.preventDoubleClick(500)
            // Clears the launched flag before the whole task is finished.
            profileManager.setAppAlreadyLaunched(false)
            requireActivity().finishAffinity()
        }
        binding.report.setOnClickListener {
            it.preventDoubleClick(500)
            BotReportDialog().show(parentFragmentManager, "bot-report")
        }
        binding.setNotify.setOnClickListener {
            it.preventDoubleClick(500)
            NotificationPermissionHelper.setNotificationPermission(
                this,
                onGrant = { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            )
        }

        // The guard matters because the modulo below would divide by zero on an empty list. With 3
        // roles, the index cycles 0, 1, 2, 0 every 10 s.
        if (roleList.isNotEmpty()) viewLifecycleOwner.lifecycleScope.launch {
            var index = 0
            while (true) {
                delay(10000)
                binding.switcher.setImageURI(roleList[index].profilePhoto.toApiUrl())
                index += 1
                index %= roleList.size
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Copies the animator value to the bar every 60 ms. Stops when onDestroyView clears
            // isActive or the view scope ends.
            while (viewModel.isActive) {
                binding.progress.progress = progress
                delay(60)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            while (viewModel.isActive) {
                val content = requireContext().getString(R.string.user_wait_post_description, roleList.size)
                val deltaTitle =
                    app.getString(
                        R.string.user_wait_post_chat_over_description,
                        messageCount.coerceAtLeast(object : FlashKey<Int> {
                            override val fallback = 3
                            override val key = "default_chat_count"
                        }.getValue()),
                        roleList.size
                    )
                binding.preview.text = html(content + deltaTitle)
                delay(10000L)
            }
        }

        //进度条在这边开始匀速跑
        animateProgress(11000L, 600) {
            animateProgress(2_000, 100) {}
        }
    }

    override fun loadData() {
        // make sure the view model is initialised
        viewModel
        super.loadData()
    }

    private fun animateProgress(duration: Long, max: Int, onDone: () -> Unit) {
        // Listeners go first because cancel() also ends the animation, which would otherwise run
        // the old onDone.
        animator?.removeAllListeners()
        animator?.cancel()
        // Starts from what the bar shows, so a new run continues without a jump.
        animator = ValueAnimator.ofInt(binding.progress.progress, max).apply {
            addUpdateListener {
                // Only the field changes here; the polling loop pushes it to the bar.
                progress = it.animatedValue as Int
            }
            addListener(AnimatorEndListener(onDone))
            this.duration = duration
            this.interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends both polling loops and stops the animator without firing onDone.
        viewModel.isActive = false
        animator?.removeAllListeners()
        animator?.cancel()
    }

    /**
     * Rechecked on every resume, so coming back from settings updates the prompt.
     */
    override fun onResume() {
        super.onResume()
        val isGranted = NotificationPermissionHelper.isNotificationPermissionGranted(requireContext())
        binding.notifyContent.text = getString(if (isGranted) R.string.moment_notify_open else R.string.moment_notify_unopen)
        binding.setNotify.isVisible = !isGranted
    }
}
