/*
 * Binds paged CreateImageTask items into rows showing the task's image, id, count, workflow type
 * and status icon. A row tap goes through CreateImageClickListener, edit calls onRetry, and copy,
 * report and delete go to the optional onItemAction. Rows are matched by id and redrawn when their
 * contents differ.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.CreateImageTask
import com.tellevia.talky.databinding.ItemImageTaskBinding

/** The AI image tasks of one ImageTaskFragment tab (item_image_task): open, edit again, create similar, report, delete. */
class ImageTaskAdapter : PagingDataAdapter<CreateImageTask, ImageTaskAdapter.Holder>(Diff) {
    interface TaskItemActionListener {
        fun onCreateSimilar(task: CreateImageTask)
        fun onDelete(task: CreateImageTask)
        fun onCheckResult(task: CreateImageTask)
    }

    /**
     * The callbacks default to doing nothing, so rows can bind before the screen sets them; while
     * onItemAction is null, copy, report and delete do nothing.
     */
    var onTaskClick: (CreateImageTask) -> Unit = {}
    var onRetry: (CreateImageTask) -> Unit = {}
    var onItemAction: TaskItemActionListener? = null

    class Holder(val binding: ItemImageTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemImageTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val task = getItem(position) ?: return
        with(holder.binding) {
            // An empty img still loads null, so a recycled row never keeps the previous task's
            // picture.
            if (task.img.isNotEmpty()) avatar.load(task.img) else avatar.load(null)
            id.text = task.taskId.toString()
            number.text = task.num.toString()
            type.text = task.options.workflowType
            // 1 in progress, 0 done, -1 failed (the tabs' status codes)
            status.setImageResource(when (task.status) { 0 -> R.drawable.chat_down_ok; -1 -> R.drawable.chat_down_fail; else -> R.drawable.chat_downing })
            mainLayout.setOnClickListener(CreateImageClickListener(this@ImageTaskAdapter, task))
            edit.setOnClickListener(ThrottledClickListener { onRetry(task) })
            copy.setOnClickListener(ThrottledClickListener { onItemAction?.onCreateSimilar(task) })
            // The report button goes to onCheckResult.
            report.setOnClickListener(ThrottledClickListener { onItemAction?.onCheckResult(task) })
            delete.setOnClickListener(ThrottledClickListener { onItemAction?.onDelete(task) })
        }
    }

    private object Diff : DiffUtil.ItemCallback<CreateImageTask>() {
        /**
         * A task keeps its identity by id while its status changes; areContentsTheSame then
         * decides whether the row is redrawn.
         */
        override fun areItemsTheSame(a: CreateImageTask, b: CreateImageTask) = a.id == b.id
        override fun areContentsTheSame(a: CreateImageTask, b: CreateImageTask) = a == b
    }
}
