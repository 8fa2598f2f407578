// Stand-in for the KDTabLayout library's KDTabLayout (github.xuqk.kdtablayout, JitPack; not served
// here), written from what the copied ScrollRestoreTask and TabIndicatorAnimatorListener use: a
// horizontal row that holds its tab views as children. e(position) makes that tab the current one
// (selected, the others not); c(scrollX) scrolls the row to that x; y is 2 while a tab switch
// animates and 0 otherwise. Member names are the ones those copies call.
package github.xuqk.kdtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KDTabLayout extends LinearLayout {
    /** Read by ScrollRestoreTask, which discards it; it plays no part here. */
    public static int z;

    /** 2 while a tab switch animates, 0 when idle. */
    public int y;

    private int currentItem;

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Scrolls the row so that scrollX is its left edge. */
    public void c(int scrollX) {
        scrollTo(scrollX, 0);
    }

    /** Makes the tab at position the current one: it is selected, every other tab is not. */
    public void e(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }
}
