/*
 * Long-click handler for a chat image item that shows the adapter's action popup anchored on the
 * holder's parent layout, using the captured item params.
 */
package unnamed;

import android.view.View;

import com.bravonor.shape.widget.ShapeConstraintLayout;

public final class ShapeLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final ChatAdapter.ImageViewHolder holder;
    public final ListItemParams params;

    public ShapeLongClickListener(ChatAdapter chatAdapter, ChatAdapter.ImageViewHolder imageViewHolder, ListItemParams listItemParams) {
        this.adapter = chatAdapter;
        this.holder = imageViewHolder;
        this.params = listItemParams;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ShapeConstraintLayout contentLayout = this.holder.getBinding().parent;
        // Returning true consumes the long press, so no regular click follows it.
        this.adapter.showActionPopup(contentLayout, false, this.params);
        return true;
    }
}
