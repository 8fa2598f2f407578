package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ItemQuickInputBinding
import com.tellevia.talky.databinding.LayoutQuickInputBinding
import unnamed.ViewProvider

/** A row of placeholders ({{user}}, {{char}}) the create steps insert into the text being edited. */
class CreateQuickLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: ((String) -> Unit)? = null
    private val tags = listOf("{{user}}", "{{char}}")

    init {
        val list = (ViewProvider(this, 1).invoke() as LayoutQuickInputBinding).list
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = tags.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemQuickInputBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ItemQuickInputBinding.bind(holder.itemView).item.text = tags[position]
                holder.itemView.setOnClickListener { listener?.invoke(tags[position]) }
            }
        }
    }

    fun setQuickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
