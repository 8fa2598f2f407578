/*
 * Horizontal strip listing the two placeholder tags. A tap on one passes the tag and its position,
 * together with this layout, to QuickLayoutCallback; listener holds the handler given to
 * setQuickListener.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.LayoutQuickInputBinding
import unnamed.QuickInputBinder
import unnamed.QuickLayoutCallback
import unnamed.ViewProvider

/** A row of placeholders ({{user}}, {{char}}) the create steps insert into the text being edited. */
class CreateQuickLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: ((String) -> Unit)? = null
    private val tags = listOf("{{user}}", "{{char}}")

    init {
        // The cast assumes the provided binding is a LayoutQuickInputBinding and throws otherwise.
        val list = (ViewProvider(this, 1).invoke() as LayoutQuickInputBinding).list
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = QuickInputBinder().apply {
            setItems(tags)
            itemClickListener = { tag, position -> QuickLayoutCallback(this@CreateQuickLayout).invoke(tag, position) }
        }
    }

    fun setQuickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
