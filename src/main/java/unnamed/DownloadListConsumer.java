/*
 * Takes a new item list for the download screen, enables the download button only when that list
 * is non-empty, and replaces the activity's items with it.
 */
package unnamed;

import com.tellevia.talky.databinding.ActivityDownloadAiBinding;
import com.tellevia.talky.ui.activity.DownloadAiActivity;

import java.util.ArrayList;
import java.util.List;

public final class DownloadListConsumer implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DownloadAiActivity activity;

    public DownloadListConsumer(DownloadAiActivity downloadAiActivity) {
        this.activity = downloadAiActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        DownloadAiActivity downloadAiActivity = this.activity;
        ((ActivityDownloadAiBinding) downloadAiActivity.getBinding()).downloadButton.setEnabled(!list.isEmpty());
        ArrayList arrayList = downloadAiActivity.getItems();
        // The activity's list is cleared and refilled in place, so anything holding that same list
        // object sees the new items.
        arrayList.clear();
        arrayList.addAll(list);
        return kotlin.Unit.INSTANCE;
    }
}
