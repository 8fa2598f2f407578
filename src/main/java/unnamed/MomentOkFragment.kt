package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.FragmentMomentOkBinding
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.ui.activity.FeedbackActivity
import com.funnyai.chatplay.R
import java.util.Locale

class MomentOkFragment : BindingFragment<FragmentMomentOkBinding>() {

    val moments by lazy(ArgumentLambda(this, 2))

    val adapter by lazy(AdapterLambda(this, 4))

    override fun init(savedInstanceState: Bundle?) = binding.run {

        ViewUtils.bindBack(backButton)
        ViewUtils.applyTopInsetMargin(doneButton)
        ProfileManager.observeRole(lifecycleScope, model.id) { role ->
            val imageView = binding.backgroundImage
            // Reloads the background each time the observed role changes.
            val url = role.backgroundImg
            val loader = ImageLoaderProvider.get(imageView.context)
            val builder = LoadRequest.Builder(imageView.context)
            builder.data = url
            builder.target(imageView)
            builder.crossfade(500)
            // Hardware bitmaps cannot be drawn on a software canvas. A software bitmap keeps the
            // image readable where pixels are read back.
            builder.allowHardware(false)
            loader.enqueue(builder.build())
        }
        // RenderEffect needs API 31. Older devices use RenderScript.
        val algorithm: BlurAlgorithm = if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(TalkyApplication.instance())
        }
        blurView.setupWith(rootLayout, algorithm).setBlurRadius(10f)
        momentList.adapter = adapter
        // toList hands the adapter its own list instance.
        adapter.submitList(moments.toList())
        momentList.post(PostRunnable(this@MomentOkFragment, 1))
        backButton.setOnClickListener(object : ViewUtils.OnSingleClickListener {
            override fun onSingleClick(view: View) {
                close()
            }
        })
        feedbackButton.setOnClickListener(object : ViewUtils.OnSingleClickListener {
            override fun onSingleClick(view: View) {
                val botId = model.id
                val intent = Intent(context, FeedbackActivity::class.java)
                intent.putExtras(bundleOf("botId" to botId))
                startActivity(intent)
            }
        })
        val config = AppSettings.system
        // Shows twice the configured point, e.g. point 5 gives "(10 Energy)". A missing config
        // shows 0.
        energyText.text =
            "(${(config?.point ?: 0) * 2} ${getString(R.string.energy).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }})"
        doneButton.setOnClickListener(object : ViewUtils.OnSingleClickListener {
            override fun onSingleClick(view: View) {
                // The collector turns MomentOk into a selection refresh.
                model.momentModel().events.post(MomentOk)
            }
        })
        generateButton.setOnClickListener(object : ViewUtils.OnSingleClickListener {
            override fun onSingleClick(view: View) {
                val viewModel = model
                val value = moments
                val momentModel = viewModel.momentModel()
                // viewModelScope outlives this fragment, so closing it does not cancel generation.
                SafeLaunch.launchSafety(
                    momentModel,
                    momentModel.viewModel.viewModelScope,
                    GenerateMomentsCoroutine(value, momentModel, null)
                )
            }
        })
    }
}
