/*
 * Holds an inflated ItemRoomMakeBinding for one RecyclerView row, created from the parent
 * ViewGroup.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ItemRoomMakeBinding

class RoomMakeViewHolder  private constructor(val binding: ItemRoomMakeBinding) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    constructor(parent: ViewGroup) : this(ItemRoomMakeBinding.inflate(LayoutInflater.from(parent.context),parent,false))

}
