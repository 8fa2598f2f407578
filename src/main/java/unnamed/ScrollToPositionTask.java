/*
 * Smoothly scrolls a NestedScrollView to bring a RecyclerView item at a given adapter position to
 * the top of the view.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.talky.ui.activity.AiImageActivity;

    public final class ScrollToPositionTask implements Runnable {
        public final int position;
        public final RecyclerView recyclerView;
        public final NestedScrollView scrollView;

        public ScrollToPositionTask(RecyclerView recyclerView, int position, NestedScrollView scrollView) {
            this.recyclerView = recyclerView;
            this.position = position;
            this.scrollView = scrollView;
        }

        @Override
        public final void run() {
            RecyclerView pickContainer = this.recyclerView;
            RecyclerView.ViewHolder holder = pickContainer.findViewHolderForAdapterPosition(this.position);
            // The holder is null when no view is bound for that position, and then no scroll
            // happens.
            if (holder != null) {
                // The item's top inside the list plus the list's own top gives the offset; for
                // example, item top 120 and list top 300 scroll to y = 420.
                int top = holder.itemView.getTop() + pickContainer.getTop();
                this.scrollView.smoothScrollTo(0, top);
            }
        }
    }
