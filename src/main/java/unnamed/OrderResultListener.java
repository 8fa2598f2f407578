/*
 * Refreshes the order screen after a fragment result. It scrolls the list to the top, shows the
 * refresh spinner, copies the selected type name and year-month into the header, then reloads the
 * paging adapter. The request key and bundle are ignored, and the new values come from the view
 * model.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.tellevia.talky.databinding.ActivityOrderBinding;
import com.tellevia.talky.ui.activity.OrderActivity;

import java.util.Arrays;

public final class OrderResultListener implements FragmentResultListener {
    public final OrderActivity activity;

    public OrderResultListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        OrderActivity activity = this.activity;
        ((ActivityOrderBinding) activity.getBinding()).recordList.scrollToPosition(0);
        ((ActivityOrderBinding) activity.getBinding()).refreshLayout.setRefreshing(true);
        ((ActivityOrderBinding) activity.getBinding()).typeText.setText(activity.getViewModel().selectedType.name);
        ((ActivityOrderBinding) activity.getBinding()).timeText.setText(String.format("%d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(activity.getViewModel().year), Integer.valueOf(activity.getViewModel().month)}, 2)));
        activity.getPagingAdapter().refresh();
    }
}
