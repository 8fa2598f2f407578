package unnamed

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.tellevia.talky.databinding.ItemSixBinding
import com.funnyai.chatplay.R

class SixItemAdapter : BaseItemAdapter<ImageUri, ItemSixBinding>(null) {
    override fun getItemCount(): Int {
        // No more than 50 rows are shown, even when items holds more.
        return items.size.coerceAtMost(50)
    }

    var onItemClick: ((ImageUri) -> Unit)? = null

    override fun bindItem(binding: ItemSixBinding, item: ImageUri, position: Int) {
        val blur = binding.blur
        val foc = binding.focus
        // Only the first row gets the six_focus drawable.
        foc.setImageResource(if (position == 0) {
            R.drawable.six_focus
        } else {
            R.drawable.six_focus2
        })
        blur.visibility = if (position == 0) View.GONE else View.VISIBLE

        val view = binding.cover
        val uri = item.uri
        // The placeholder is mutated so changes to it do not reach other users of the same
        // resource.
        val holder = ContextCompat.getDrawable(view.context, R.drawable.cover_holder)?.mutate()

        val drawable = vx2()
        drawable.a(ux2.a().b().d().e().c().a())
        view.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
        drawable.setCallback(view)
        val loader = my.a(view.context)
        val request = n91.a(view.context)
        request.c = uri
        request.i(view)
        request.d(300)
        request.h(drawable)
        request.f(holder)
        request.e_3 = ly(drawable, drawable, drawable, drawable)
        loader.a(request.b())
        binding.remove.setOnClickListener { view ->
            val pos = position
            val url = item ?: return@setOnClickListener
            items.removeAt(pos)
            onItemClick?.invoke(url)
            notifyItemRemoved(pos)
        }
        foc.setOnClickListener {
            val index = position
            // Moves the tapped item to the front, and notifyItemMoved keeps the adapter in step
            // with the list.
            items.add(0, items.removeAt(index))
            notifyItemMoved(index, 0)
        }
        blur.setBlurEnabled(false)
        blur.visibility = View.GONE
    }
}
