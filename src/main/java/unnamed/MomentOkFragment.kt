/*
 * Confirmation page for the chosen moment lines. It lists them over the blurred role background,
 * shows the doubled moment price, and offers back, report, re-choose and confirm actions. The
 * moments list comes lazily from params.chatHistory. The same list object is shown by the adapter,
 * cleared on re-choose and sent on confirm, so all three share its order and selected flags.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.FragmentMomentOkBinding
import com.tellevia.talky.db.role.ProfileManager
import coil.imageLoader
import coil.request.ImageRequest
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.FeedbackActivity
import java.util.Locale

class MomentOkFragment : BindingFragment<FragmentMomentOkBinding>() {

    /**
     * Read on first use rather than at construction.
     */
    val moments by lazy { params.chatHistory }

    val adapter by lazy { MomentCheckAdapter() }

    override fun init(savedInstanceState: Bundle?) = binding.run {

        WindowInsetsHelper2.applyTopInsetMargin(back)
        WindowInsetsHelper2.applyBottomInsetMargin(confirm)
        // Reloads the background whenever the profile for params.id changes, within the view
        // lifecycle scope.
        ProfileManager.observerProfileChanged(viewLifecycleOwner.lifecycleScope, params.id) { role ->
            val imageView = binding.image
            val url = role.background
            val loader = imageView.context.imageLoader
            val builder = ImageRequest.Builder(imageView.context)
            builder.data(url)
            builder.target(imageView)
            // Fades the new image in over 500 ms.
            builder.crossfade(500)
            // Asks for a non-hardware bitmap, which software canvases such as the blur view's can
            // draw.
            builder.allowHardware(false)
            loader.enqueue(builder.build())
        }
        // RenderEffect needs API 31, so older devices fall back to RenderScript with the
        // application context.
        val algorithm: BlurAlgorithm = if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(TalkyApplication.instance)
        }
        blurView.setupWith(rootView, algorithm).setBlurRadius(10f)
        listView.adapter = adapter
        // The chosen lines, shown as they will be sent.
        adapter.items.addAll(moments)
        back.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                goBack()
            }
        })
        report.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                val botId = params.id
                val intent = Intent(context, FeedbackActivity::class.java)
                intent.putExtras(bundleOf("botId" to botId))
                startActivity(intent)
            }
        })
        val config = AppSettings.system
        // Shows twice momentCost with the energy label's first letter capitalised: a cost of 5
        // shows 10, and a missing system config shows 0.
        price.text =
            "(${(config?.momentCost ?: 0) * 2} ${getString(R.string.energy).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }})"
        custom.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Back to choosing the lines, with none chosen.
                moments.forEach { it.selected = false }
                // Reuses this fragment's arguments, so the selecting page gets the same chat data.
                showMomentPage(MomentSelectingFragment(), requireArguments(), "MomentSelectingFragment")
            }
        })
        confirm.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Runs generateMoments on the shared list through launchTask in this fragment's
                // lifecycle scope.
                launchTask(lifecycleScope) { generateMoments(this@MomentOkFragment, moments) }
            }
        })
    }
}
