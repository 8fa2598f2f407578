/*
 * Smoothly scrolls a NestedScrollView to the RecyclerView item at a given adapter position, and
 * posts a follow-up task when that item has no view holder yet.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.talky.ui.activity.AiImageActivity;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;
    public final NestedScrollView scrollView;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int i, NestedScrollView nestedScrollView) {
        this.recyclerView = recyclerView;
        this.position = i;
        this.scrollView = nestedScrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int pos = this.position;
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(pos);
        NestedScrollView nestedScrollView = this.scrollView;
        if (findViewHolderForAdapterPosition != null) {
            // The target y is recyclerView.getTop() plus the item's top within the list, so 200 +
            // 350 scrolls to 550.
            nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + findViewHolderForAdapterPosition.itemView.getTop());
            return;
        }
        // the item is not laid out yet: scroll to it first, then retry after layout
        recyclerView.scrollToPosition(pos);
        // The follow-up gets the same list, position and scroll view, and the main thread runs it
        // after the scroll request queued above.
        recyclerView.post(new ScrollToPositionTask(recyclerView, pos, nestedScrollView));
    }
}
