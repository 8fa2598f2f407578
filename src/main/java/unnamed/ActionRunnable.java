/*
 * Runs one of three UI actions on a stored target, chosen by an integer tag fixed at construction:
 * 0 passes the target as a Context to AppCompatDelegate.b, 1 invalidates an index bar controller's
 * recycler view, and any other value restores an order-time presenter's month list.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.tellevia.talky.databinding.DialogOrderTimeBinding;

public final class ActionRunnable implements Runnable {
    public final int which;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.which;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppCompatDelegate.b((Context) obj);
                return;
            case 1:
                ((IndexBarController) obj).recyclerView.invalidate();
                return;
            default:
                // Any tag other than 0 or 1 lands here, so the target must then be an
                // OrderTimePresenter or the cast fails.
                OrderTimePresenter orderTimePresenter = (OrderTimePresenter) obj;
                // indexOf gives -1 when the current month is absent, so the list scrolls to 0 and
                // the selection becomes -1; otherwise it scrolls one row past the month, e.g.
                // index 3 scrolls to 4.
                int indexOf = orderTimePresenter.months.indexOf(orderTimePresenter.currentMonth);
                ((DialogOrderTimeBinding) orderTimePresenter.binding()).month.scrollToPosition(indexOf + 1);
                orderTimePresenter.monthAdapter().selectedIndex = indexOf;
                orderTimePresenter.monthAdapter().notifyDataSetChanged();
                ((DialogOrderTimeBinding) orderTimePresenter.binding()).month.addOnScrollListener(new OrderTimePresenter.MonthScrollListener(orderTimePresenter));
                return;
        }
    }
}
