/*
 * Runs one deferred UI action chosen by the kind code. Kind 0 calls AppCompatDelegate.a on a
 * context, and kind 1 calls ContentLoadingProgressBar.b on the bar. Every other kind scrolls the
 * order-time year list to the selected year, marks it in the adapter and then attaches a scroll
 * listener.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.ContentLoadingProgressBar;

import com.tellevia.talky.databinding.DialogOrderTimeBinding;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppCompatDelegate.a((Context) obj);
                return;
            case 1:
                ContentLoadingProgressBar.b((ContentLoadingProgressBar) obj);
                return;
            default:
                OrderTimePresenter orderTimePresenter = (OrderTimePresenter) obj;
                // When the selected year is not in the list, indexOf gives -1. The list then
                // scrolls to position 0 and the adapter's selected position becomes -1.
                int indexOf = orderTimePresenter.years.indexOf(orderTimePresenter.selectedYear);
                ((DialogOrderTimeBinding) orderTimePresenter.getBinding()).year.scrollToPosition(indexOf + 1);
                orderTimePresenter.getYearAdapter().selectedPosition = indexOf;
                orderTimePresenter.getYearAdapter().notifyDataSetChanged();
                ((DialogOrderTimeBinding) orderTimePresenter.getBinding()).year
                        .addOnScrollListener(new OrderTimePresenter.YearScrollListener(orderTimePresenter));
                return;
        }
    }
}
