/*
 * Binds task rows, each with a title that shows progress and a claim button whose state follows
 * the task's count. Rows of type ad_chat_page take their enabled state from adChatEnabled and
 * their label from buttonText. updateButtonText sends a new label as a payload, so
 * onBindViewHolder only rewrites that button's text instead of rebinding the whole row.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.Task
import com.tellevia.talky.databinding.ItemTaskBinding
import com.funnyai.chatplay.R

class TaskAdapter : BaseItemAdapter<Task, ItemTaskBinding>(null) {
    var clickHandler: TaskClickHandler? = null

    var buttonText: String? = null

    var adChatEnabled: Boolean = false

    override fun bindItem(binding: ItemTaskBinding, item: Task, position: Int) {
        val task = item
        val button = binding.button
        val num = task.num
        val maxNum = task.maxNum
        val type = task.type
        // The divider is hidden on the last row. With 3 items, rows 0 and 1 show it.
        binding.line.isVisible = position < items.size - 1
        binding.icon.load(task.icon)
        binding.tip.text = task.msg
        // Title "Tea" with num 2 and maxNum 5 gives "Tea (2/5)". With maxNum 0 the unlimited
        // string replaces the count.
        binding.title.text = "${task.title} (${if (maxNum > 0) "$num/$maxNum" else TalkyApplication.instance.getString(R.string.unlimited)})"
        binding.point.text = task.point
        // A maxNum of 0 or less never disables; otherwise the button stays enabled while num < maxNum.
        button.isEnabled = if (maxNum > 0) num < maxNum else true
        val text = buttonText
        button.text = text
        // For ad rows the flag replaces the count-based result.
        if (type == "ad_chat_page") {
            button.isEnabled = adChatEnabled
        }

        // Non-ad rows swap buttonText for the received or get label. Ad rows keep buttonText, and
        // only their alpha shows the state.
        if (!button.isEnabled) {
            button.alpha = 0.6f
            if (type != "ad_chat_page") {
                button.text = TalkyApplication.instance.getString(R.string.received)
            }
        } else {
            button.alpha = 1f
            if (type != "ad_chat_page") {
                button.text = TalkyApplication.instance.getString(R.string.get)
            }
        }
        // A new listener is set on every bind, so a reused view holder acts on its current task.
        button.setOnClickListener(TaskClickListener(this, task))
    }

    fun updateButtonText(text: String) {
        buttonText = text
        // With no ad_chat_page row, indexOfFirst gives -1 and no row is notified.
        val i = items.indexOfFirst { it.type == "ad_chat_page" }
        if (i >= 0) notifyItemChanged(i, text)
    }

    /**
     * An empty payload list means a full bind. Otherwise only the last payload's text is applied
     * to the button, which covers several merged updates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder as BaseItemAdapter<Task, ItemTaskBinding>.BindingViewHolder
        if (payloads.isEmpty()) {
            return super.onBindViewHolder(holder, position, payloads)
        }
        val payload = payloads.last().toString()
        val binding = holder.binding
        binding.button.text = payload
    }
}
