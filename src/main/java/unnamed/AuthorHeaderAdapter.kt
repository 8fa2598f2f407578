package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The row above the author's roles; AuthorActivity shows the author in its top bar, so it has none. */
class AuthorHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
