/*
 * Smooth-scrolls the fragment's list to the first item whose getSelected() is true, or to position
 * 0 if no item is selected.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.talky.databinding.FragmentMomentSelectingBinding;

import java.util.Iterator;
import java.util.List;

public final class ScrollToSelectedRunnable implements Runnable {
    public final MomentSelectingFragment fragment;

    public ScrollToSelectedRunnable(MomentSelectingFragment momentSelectingFragment) {
        this.fragment = momentSelectingFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MomentSelectingFragment momentSelectingFragment = this.fragment;
        RecyclerView recyclerView = ((FragmentMomentSelectingBinding) momentSelectingFragment.getBinding()).listView;
        List<ListItemParams> list = momentSelectingFragment.getAdapter().getItems();
        int i = 0;
        Iterator<ListItemParams> it = list.iterator();
        int i2 = 0;
        // Linear search: i2 ends at the index of the first selected item, or -1 when the iterator
        // runs out. Items [false, true, true] give 1.
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (it.next().getSelected()) {
                break;
            } else {
                i2++;
            }
        }
        // -1 maps to 0, so an empty list or a list with nothing selected scrolls to the top.
        if (i2 >= 0) {
            i = i2;
        }
        recyclerView.smoothScrollToPosition(i);
    }
}
