/*
 * Base activity that inflates each screen's view binding by reflection, sets up edge-to-edge
 * drawing and bottom insets, and shows loading dialogs, toasts and alerts for its subclasses.
 * onCreate runs the setup in a fixed order and then hands over to initView. Coroutines tied to the
 * lifecycle collect shared flows for purchase errors, error codes and in-app pushes. Those
 * collectors turn events into alerts, a navigation to the energy screen, or a banner that slides
 * in over the decor view. registerViewMoState lets a subclass route a view model's loading and
 * message states into the same dialog and toast helpers.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.InAppNotifyBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds

/**
 * VB is the binding class a subclass names as its type argument, for example
 * BaseActivity<FooBinding>; createViewBinding depends on that argument being a concrete class.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), LaunchUtils {

    protected var loadingDialog: LoadingDialog? = null

    /**
     * Lazy, so the binding is inflated on first access, which is setContentView in onCreate;
     * reading binding before then still works but inflates early.
     */
    private val bindingHolder = lazy {
        createViewBinding(layoutInflater)
    }

    val binding: VB
            get() = bindingHolder.value

    /**
     * Once set, nothing in this class clears it, so at most one login-expired or deactivated alert
     * is shown per activity instance.
     */
    val loginExpiredShown = AtomicBoolean(false)

    /**
     * Clearing the field lets the next showLoading build a fresh dialog; exceptions from
     * dismissing, for example after the window is gone, are swallowed.
     */
    override fun dismissLoading() {
        try {
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (_: Throwable) {
        }
    }

    /**
     * Null or empty text is ignored, so callers can pass optional messages unchecked.
     */
    final override fun showToast(string: String?) {
        if (string.isNullOrEmpty()) {
            return
        }
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog is created once and reused until dismissLoading clears it; the isShowing check
     * keeps repeated calls from showing it twice, and a failing show is swallowed.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            try {
                loadingDialog?.show()
            } catch (_: Throwable) {
            }
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Edge-to-edge must be enabled before super.onCreate; setContentView then forces the lazy
     * binding, and init needs binding.root for its insets listener, so initView runs last with the
     * views ready.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        initEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        initView(savedInstanceState)
    }

    private fun init() {
        configEdgeToEdge()
        collectInAppNotify()
        internalViewCreated()
    }

    /**
     * The target is named by a string and not a class reference, and it receives an empty extras
     * bundle; subclasses may override to change where this goes.
     */
    open fun startEnergyActivity() {
        startActivity(Intent().setClassName(this, "com.tellevia.talky.ui.activity.EnergyActivity").apply {
            putExtras(bundleOf())
        })
    }

    override fun onDestroy() {
        // Dismissing here keeps the loading dialog from outliving the activity window.
        dismissLoading()
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        if (isFinishing) {

        }
    }


    private fun initEdgeToEdge() {
        // Both transparent colours let the auto style choose icon contrast while the navigation
        // bar stays see-through.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))
    }

    private fun configEdgeToEdge() {
        // False means light-coloured icons on both bars, suited to dark content behind them; this
        // runs after setContentView, when the window decor exists.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarHelper.configure(window)
        }
        applyInsets()
    }

    private fun applyInsets() {
        // The listener returns insets unchanged, so child views still receive them after the root
        // is padded.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyBottomInsets(view, insets)
            insets
        }

    }

    private fun internalViewCreated() {
        // repeatOnLifecycle(RESUMED) cancels collection when the activity leaves the resumed state
        // and restarts it on resume, so only the visible activity raises the alert.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each error value carries string resource ids for its title and message, turned
                // into a cancelable single-button alert.
                PurchaseErrorMapper.errorState.collect {
                    val textErrorMessage = getString(it.messageRes)
                    val textPromptTitle = getString(it.titleRes)
                    showAlert(
                        textErrorMessage,
                        textPromptTitle,
                        rightText = getString(R.string.ok),
                        cancelable = true
                    )
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels the handling of one code when the next arrives; codes
                // other than -1, -2 and -3 are ignored.
                EventLogger.errorCodeFlow.collectLatest { type ->
                    when (type) {
                        -1 -> {
                            startEnergyActivity()
                            return@collectLatest
                        }
                        -2 -> {
                            // The flag makes both the -2 and -3 alerts one-shot and exclusive:
                            // after one is shown, neither appears again on this instance.
                            if (!loginExpiredShown.get()) {
                                loginExpiredShown.set(true)
                                showAlert(
                                    getString(R.string.login_expire),
                                    cancelable = true,
                                    singleButton = false,
                                    rightCallback = LoginExpiredCallback(this@BaseActivity)
                                )
                            }
                            return@collectLatest
                        }
                        -3 -> {
                            if (!loginExpiredShown.get()) {
                                loginExpiredShown.set(true)
                                // Not cancelable, so the user has to pick a button; the left
                                // button closes and the right one opens contact.
                                showAlert(
                                    getString(R.string.login_deactivated),
                                    leftText = getString(R.string.sure),
                                    rightText = getString(R.string.contact_us),
                                    cancelable = false,
                                    singleButton = false,
                                    leftCallback = CloseCallback(this@BaseActivity, 0),
                                    rightCallback = ContactUsCallback(this@BaseActivity)
                                )
                            }
                            return@collectLatest
                        }
                    }
                }
            }
        }


    }

    /**
     * Reads the subclass's generic superclass, for example BaseActivity<FooBinding>, and calls the
     * first type argument that has a static inflate(LayoutInflater) method. Type arguments that
     * are not plain classes are skipped. Any exception is printed and leaves the result null, so
     * the final !! throws a NullPointerException during onCreate.
     */
    private fun createViewBinding(inflater: LayoutInflater): VB {
        var viewModel: VB? = null
        try {
            val cls = this.javaClass.genericSuperclass
            if (cls is ParameterizedType) {
                val fs = cls.actualTypeArguments
                for (f in fs) {
                    if (f is Class<*>) {
                        try {
                            viewModel = f.getMethod("inflate", LayoutInflater::class.java)
                                .invoke(null, inflater) as VB
                        } catch (ignore: NoSuchMethodException) {
                        }
                        if (viewModel != null) {
                            break
                        }
                    } else {
                        continue
                    }
                }
            } else {
                // Runs when the direct superclass is not parameterized; inflate is then looked up
                // on that superclass itself.
                viewModel =
                    ((cls as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, inflater) as VB)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return viewModel!!
    }

    /**
     * Open so a screen can handle insets its own way; by default only the bottom padding changes,
     * the other sides keep their values.
     */
    open fun applyBottomInsets(view: View, insets: WindowInsetsCompat) {
        // The mask joins system bars and display cutout, and each side takes the larger inset;
        // with a 48px navigation bar and no bottom cutout, the bottom padding becomes 48.
        val i = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        val bottomInset = i.bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
    }

    private fun collectInAppNotify() {
        // delay(1) suspends first, so the collector starts after the current onCreate call has
        // returned and not inside it.
        lifecycleScope.launch(lifecycleScope.coroutineContext) {
            delay(1)
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // showNotifyBanner returns right after starting its animation and jobs, so
                // collectLatest cancelling it for a newer push does not stop an earlier banner;
                // several banners can be on screen at once.
                InAppPushManager.pushes.collectLatest { push->
                    showNotifyBanner(push)
                }
            }
        }
    }

    private suspend fun showNotifyBanner(push: InAppPushKey) {

        // Type 0 shows the download text and opens billing on tap; any other type shows the moment
        // text and opens the item by push.id.
        if (push.type == 0) {
            // Attached straight to the decor view, so the banner floats above the content of any
            // subclass layout.
            val binding =
                InAppNotifyBinding.inflate(layoutInflater, window.decorView as? ViewGroup, true)
            val view = binding.root
            val textView = binding.text
            textView.text = getString(R.string.download_notify_content)
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            // At density 3 this is (162 + 0.5) truncated to 162px; with a 72px status bar the top
            // margin becomes 234.
            val dp50 = (54f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val statusBarHeight = ActivityUtils.getStatusBarHeight(this)
            layoutParams.topMargin = statusBarHeight + dp50
            view.layoutParams = layoutParams

            // Tap exit target: with a 72px status bar at density 3 it is -(72 + 300.5) = -372.5,
            // enough to move the banner above the screen.
            val toY =
                0 - (ActivityUtils.getStatusBarHeight(this) + (100f * DisplayUtil.metrics().density + 0.5f)).toFloat()
            // Starts 599.5px above its place at density 3 and slides down to rest in 300 ms.
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                -200f * DisplayUtil.metrics().density + 0.5f,
                0f
            ).apply {
                duration = 300
                start()
            }
            // Auto-hide: after five seconds, if the banner is still attached, it slides up for 300
            // ms and is then removed from its parent.
            val hideJob = lifecycleScope.launch {
                delay(5.seconds)
                if (view.parent == null) return@launch
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    0f,
                    -(200f * DisplayUtil.metrics().density + 0.5f).toFloat()
                ).apply {
                    duration = 300
                    start()
                }
                delay(300)
                (view.parent as? ViewGroup)?.removeView(view)
            }

            // Cancelling hideJob first stops the auto-hide from animating or removing the view a
            // second time during the shorter 200 ms tap exit.
            binding.view.setOnClickListener {
                hideJob.cancel()
                JumpUtil.skipBilling(
                    this@BaseActivity, PayRefer.PAY_REFER_IN_APP_PUSH, null
                )
                lifecycleScope.launch {
                    view.alpha = 1f
                    ObjectAnimator.ofFloat(
                        view,
                        "translationY",
                        0f,
                        (toY)
                    ).apply {
                        duration = 200
                        start()
                    }
                    delay(200)
                    (view.parent as? ViewGroup)?.removeView(view)
                }
            }
        } else {
            val binding =
                InAppNotifyBinding.inflate(layoutInflater, window.decorView as? ViewGroup, true)
            val view = binding.root
            val textView = binding.text
            textView.text = getString(R.string.moment_notify_content)
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            val dp50 = (40f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // From API 30 the status bar height comes from the current window insets; below that
            // it is read from the platform dimen, or 0 if that resource is missing.
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Calculate height without deprecated API
                windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                // Get status bar height from resources
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            }
            layoutParams.topMargin = statusBarHeight + dp50
            view.layoutParams = layoutParams

            ObjectAnimator.ofFloat(
                view,
                "translationY",
                -200f * DisplayUtil.metrics().density + 0.5f,
                0f
            ).apply {
                duration = 300
                start()
            }

            // Same five-second auto-hide as the type 0 banner; the parent check covers a banner
            // already removed by a tap.
            val hideJob = lifecycleScope.launch {
                delay(5.seconds)
                if (view.parent == null) return@launch
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    0f,
                    -(200f * DisplayUtil.metrics().density + 0.5f)
                ).apply {
                    duration = 300
                    start()
                }
                delay(300)
                (view.parent as? ViewGroup)?.removeView(view)
            }
            // A tap cancels the auto-hide and opens the item for push.id, then slides the banner
            // up 200 ms and removes it.
            binding.view.setOnClickListener {
                hideJob.cancel()
                JumpUtil.skipShort(
                    this@BaseActivity,  push.id, Bundle().apply {
                        putString("", "")
                    })
                lifecycleScope.launch {
                    view.alpha = 1f
                    ObjectAnimator.ofFloat(
                        view,
                        "translationY",
                        0f,
                        -(200f * DisplayUtil.metrics().density + 0.5f)
                    ).apply {
                        duration = 200
                        start()
                    }
                    delay(200)
                    (view.parent as? ViewGroup)?.removeView(view)
                }
            }

        }
    }

    /**
     * Collects for the whole lifecycleScope, so it should be called once per view model, usually
     * from initView.
     */
    fun registerViewMoState(vm: BaseViewModel) {
        lifecycleScope.launch {
            vm.state.collect {
                // each state is handled only once
                if (it.handled) return@collect
                // Marking the state object itself means a value delivered again to this or another
                // collector does not repeat the toast or the loading change.
                it.handled = true
                when (it) {
                    is ViewMoState.Loading -> {
                        if (it.show) showLoading() else dismissLoading()
                    }

                    is ViewMoState.Message -> showToast(it.text)
                }
            }
        }
    }

    /**
     * Defaults are read from the application instance at each call; the arguments are forwarded to
     * the dialog launcher with singleButton placed before cancelable.
     */
    fun showAlert(
        content: CharSequence,
        title: String = "",
        leftText: String = TalkyApplication.instance.getString(R.string.cancel),
        rightText: CharSequence = TalkyApplication.instance.getString(R.string.sure),
        cancelable: Boolean = false,
        singleButton: Boolean = true,
        leftCallback: (() -> Unit)? = null,
        rightCallback: (() -> Unit)? = null
    ) {
        AlertDialogFragment.AlertDialogLauncher.show(
            this,
            title,
            content,
            leftText,
            rightText,
            singleButton,
            cancelable,
            leftCallback,
            rightCallback
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }


}
