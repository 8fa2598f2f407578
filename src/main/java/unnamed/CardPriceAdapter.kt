/*
 * Binds card rows: each gets a focus icon picked by position, a cover loaded through Coil with a
 * shimmer placeholder and an error drawable, and remove and focus click handlers that know the
 * row's position. Rows whose position also has an entry in prices get a blur overlay and a price
 * label, so prices must be ordered to match items. getItemCount never reports more rows than
 * maxItems.
 */
package unnamed

import android.graphics.Paint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import coil.imageLoader
import coil.request.ImageRequest
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.MakeCard
import com.tellevia.talky.bean.MakePrice
import com.tellevia.talky.databinding.ItemSixBinding
import com.funnyai.chatplay.R
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

class CardPriceAdapter : BaseItemAdapter<MakeCard, ItemSixBinding>(null) {

    /**
     * Matched to items by index; rows at or past its size get no blur and no price text.
     */
    var prices: List<MakePrice> = emptyList()

    var adapterListener: (() -> Unit)? = null

    /**
     * Caps the visible row count; with the default of 1 only the first item shows.
     */
    var maxItems = 1

    override fun bindItem(binding: ItemSixBinding, item: MakeCard, position: Int) {
        (binding as ItemSixBinding).run {
            focus.setImageResource(if (position == 0) { R.drawable.six_focus } else { R.drawable.six_focus2 })
            blur.visibility = if (position == 0) { View.GONE } else { View.VISIBLE }

            // Load the cover, showing an animated placeholder while loading
            val source = item.localePath.ifEmpty { item.url }
            val errorDrawable = ContextCompat.getDrawable(cover.context, R.drawable.cover_holder)?.mutate()
            val loadingDrawable = ShimmerDrawable()
            loadingDrawable.setShimmer(Shimmer.AlphaHighlightBuilder().build())
            cover.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
            // Lets the shimmer drawable invalidate the cover view so its animation redraws.
            loadingDrawable.callback = cover
            val imageLoader = cover.context.imageLoader
            val request = ImageRequest.Builder(cover.context)
            request.data(source)
            request.target(cover)
            request.crossfade(300)
            request.placeholder(loadingDrawable)
            request.error(errorDrawable)
            request.listener(PlaceholderLoadListener(loadingDrawable, loadingDrawable, loadingDrawable, loadingDrawable))
            request.allowHardware(false)
            imageLoader.enqueue(request.build())

            // Both listeners capture the position at bind time.
            remove.setOnClickListener(ClickActionListener(position, this@CardPriceAdapter))
            focus.setOnClickListener(PriceClickListener(position, this@CardPriceAdapter))

            // Blur runs for every priced row, including row 0, but the next line hides it there;
            // with two prices, rows 0 and 1 are blurred, only row 1 shows the overlay, and row 2
            // has none.
            blur.setBlurEnabled(position < prices.size)
            blur.visibility = if (position > 0 && position < prices.size) { View.VISIBLE } else { View.GONE }

            if (position < prices.size) {
                val group = blur.parent as ViewGroup
                // API 31 and above blur with RenderEffect; older versions use RenderScript with
                // the application context.
                val blurFilter: BlurAlgorithm = if (Build.VERSION.SDK_INT >= 31) {
                    RenderEffectBlur()
                } else {
                    RenderScriptBlur(TalkyApplication.instance)
                }
                blur.setupWith(group, blurFilter).setBlurRadius(10f)

                val price = prices[position]
                this.price.text = buildSpannedString {
                    // A missing point or intimacy counts as 0 and its part is left out; point 30
                    // and intimacy 5 give "30 energy / 5 intimacy" with bold numbers and words
                    // from string resources, while both 0 give empty text.
                    val energy = price.point ?: 0
                    val intimacy = price.intimacy ?: 0

                    if (energy > 0) {
                        bold {
                            append(energy.toString())
                        }
                        append(" ")
                        append(TalkyApplication.instance.getString(R.string.energy))
                    }

                    if (energy > 0 && intimacy > 0) {
                        append(" / ")
                    }

                    if (intimacy > 0) {
                        bold {
                            append(intimacy.toString())
                        }
                        append(" ")
                        append(TalkyApplication.instance.getString(R.string.intimacy))
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 items with maxItems 1 report 1.
        return items.size.coerceAtMost(maxItems)
    }

}
