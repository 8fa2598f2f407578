/*
 * Waiting page for a moment task that animates a progress bar, cycles role backgrounds, shows a
 * waiting text and polls the server for the task's pictures. The animator writes progress and a
 * separate 60 ms loop copies it into the bar. Only one animator runs at a time: first to 600 over
 * 11 s, then 100 more over 2 s. Once pictures arrive, a 500 ms run to the bar's max opens them.
 * onDestroyView ends the loops and drops the animator's listeners.
 */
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
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.FragmentMomentDoingBinding
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.TalkActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.widget.TextView
import androidx.core.text.HtmlCompat
import coil.load
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

class MomentDoingFragment : BindingFragment<FragmentMomentDoingBinding>() {

    /**
     * Written only by the animator's update listener and read by the copy loop, so the bar lags by
     * up to one 60 ms tick.
     */
    private var progress = 0
    /** True while this page shows; ends the polling loops. */
    private var isActive = false
    /** Set once the pictures exist; the waiting text then stays replaced by them. */
    private var done = false
    /**
     * Throws if the fragment has no arguments; a missing key gives 0.
     */
    private val taskId by lazy { requireArguments().getInt("taskId") }
    private var animator: ValueAnimator? = null
    /**
     * A snapshot taken on first use, holding only roles with a non-blank avatar; later cache
     * changes are not seen.
     */
    private val roleList: List<RoleInfo> by lazy {
        ProfileManager.roleCache.snapshot().values.filter { it.avatar.isNotBlank() }
    }

    /** A moment takes four chat lines. */
    private val messageCount = 4

    /**
     * Must be registered while the fragment is being constructed. If the page is resumed, the
     * callback reruns onResume so the notify text and button match the new grant state; otherwise
     * the next onResume does it.
     */
    internal val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            NotificationPermissionHelper.updateDenialCount(granted)
            if (isResumed) onResume()
        }

    override fun init(savedInstanceState: Bundle?) {
        // Set before the loops start, because each loop checks it on its first pass.
        isActive = true
        binding.close.applyTopInsetMargin()
        WindowInsetsHelper2.applyBottomInsetMargin(binding.back)

        ProfileManager.observerProfileChanged(viewLifecycleOwner.lifecycleScope, params.id) { role ->
            binding.background.load(role.background)
        }

        // Uses RenderEffectBlur on Android 12 and later, else RenderScriptBlur with the
        // application context.
        binding.blur.setupWith(
            binding.rootView,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(TalkyApplication.instance)
        ).setBlurRadius(10f)
        // The switcher needs this factory before setText; each switch builds a plain TextView.
        binding.switcher.setFactory { TextView(requireContext()) }

        // The moment goes on being made on the server; leaving only closes the page.
        binding.back.setOnClickListener(ThrottledClickListener { goBack() })
        binding.close.setOnClickListener(ThrottledClickListener { goBack() })
        binding.report.setOnClickListener(AskBotFeedbackClickListener(this))
        binding.setNotify.setOnClickListener(ThrottledClickListener(PickImageClickListener(this)))

        // Every 10 s loads the next role's background, wrapping by modulo; for example, with 3
        // roles the order is 0, 1, 2, 0. It does not check isActive and ends only when the view's
        // scope is cancelled.
        if (roleList.isNotEmpty()) viewLifecycleOwner.lifecycleScope.launch {
            var index = 0
            while (true) {
                delay(10000)
                binding.background.load(roleList[index].background)
                index += 1
                index %= roleList.size
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                binding.progress.progress = progress
                delay(60)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Rebuilds the same HTML text every 10 s from roleList.size and messageCount. Once
            // done is set, it leaves at its next wake-up so it does not overwrite the picture's
            // detail text.
            while (isActive && !done) {
                val content = requireContext().getString(R.string.user_wait_post_description, roleList.size)
                val deltaTitle =
                    requireContext().getString(
                        R.string.user_wait_post_chat_over_description,
                        messageCount,
                        roleList.size
                    )
                binding.switcher.setText(HtmlCompat.fromHtml(content + deltaTitle, HtmlCompat.FROM_HTML_MODE_LEGACY))
                delay(10000L)
            }
        }

        //进度条在这边开始匀速跑
        animateProgress(11000L, 600) {
            // Here progress is the value the first run ended on, so this second run goes from 600
            // to 700.
            animateProgress(2_000, progress + 100) {}
        }
        // task/moment_image/get: at most ten polls, ten seconds apart, until the pictures exist; then the bar fills
        // and the first picture shows; once the bar is full the moment opens (ShowMomentsJob).
        viewLifecycleOwner.lifecycleScope.launch {
            // The first poll comes at 10 s and the last at 100 s. A failed call, a null body or an
            // empty list all count as no pictures. If none arrive, the bar stops at 700.
            repeat(10) {
                delay(10000L)
                val images = runCatching { ApiClients.primaryApi.getMomentImages(taskId)?.data }.getOrNull().orEmpty()
                if (images.isNotEmpty()) {
                    done = true
                    // Starts from the bar's shown value; the cast throws unless the host activity
                    // is a TalkActivity.
                    animateProgress(500, binding.progress.max) { ShowMomentsJob((requireActivity() as TalkActivity).momentHelper, images).show() }
                    binding.background.load(images.first().url)
                    binding.switcher.setText(images.first().imgDetail)
                    return@launch
                }
            }
        }
    }

    private fun animateProgress(duration: Long, max: Int, onDone: () -> Unit) {
        // ValueAnimator.cancel also calls onAnimationEnd, so the listeners are removed first to
        // keep the replaced run's onDone, such as the 700 step, from firing.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofInt(binding.progress.progress, max).apply {
            addUpdateListener {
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
        // Clearing isActive stops the loops; removing the listeners before cancel keeps onDone
        // from opening the moment after the view is gone.
        isActive = false
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from settings updates the text; the button is
        // hidden once permission is granted.
        val isGranted = NotificationPermissionHelper.isNotificationPermissionGranted(requireContext())
        binding.notifyContent.text = getString(if (isGranted) R.string.moment_notify_open else R.string.moment_notify_unopen)
        binding.setNotify.isVisible = !isGranted
    }
}
