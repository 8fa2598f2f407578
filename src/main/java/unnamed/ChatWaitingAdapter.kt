/*
 * Single-item RecyclerView adapter that shows one waiting row inflated from a layout binding. The
 * row carries no data, so binding does nothing and the view holder only wraps the root view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellevia.talky.databinding.ChatWaitingDialogBinding

class ChatWaitingAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatWaitingViewHolder(
            ChatWaitingDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        // Fixed at one, so the list always shows exactly one waiting row.
        return 1
    }

    class ChatWaitingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
