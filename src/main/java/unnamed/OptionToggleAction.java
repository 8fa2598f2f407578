/*
 * Toggles one OptionDetail in an item's selected set. If the detail was selected, it is removed,
 * the adapter's companion is notified, and the item's input and add button are enabled again.
 * Otherwise the detail goes to addSelection along with the item's captured position, binding and
 * lazies.
 */
package unnamed;

import android.view.View;
import com.tellevia.talky.bean.OptionDetail;
import com.tellevia.talky.bean.OtherOption;
import com.tellevia.talky.databinding.ItemOtherBinding;

import java.util.LinkedHashSet;

public final class OptionToggleAction implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final LinkedHashSet selectedOptions;
    public final ItemOtherBinding binding;
    public final OtherOptionAdapter activity;
    public final OtherOption option;
    public final kotlin.Lazy thumbnailSet;
    public final kotlin.Lazy detailSet;
    public final int position;

    public OptionToggleAction(int position, OtherOptionAdapter activity, kotlin.Lazy thumbnailSet, kotlin.Lazy detailSet, OtherOption option, ItemOtherBinding binding, LinkedHashSet selectedOptions) {
        this.selectedOptions = selectedOptions;
        this.binding = binding;
        this.activity = activity;
        this.option = option;
        this.thumbnailSet = thumbnailSet;
        this.detailSet = detailSet;
        this.position = position;
    }

    @Override
    public final kotlin.Unit invoke(Object value, Object p2) {
        OptionDetail detail = (OptionDetail)value;
        ((Integer)p2).getClass();
        detail.getClass();
        LinkedHashSet selected = this.selectedOptions;
        ItemOtherBinding itemBinding = this.binding;
        OtherOptionAdapter adapter = this.activity;
        OtherOption otherOption = this.option;
        kotlin.Lazy thumbnails = this.thumbnailSet;
        kotlin.Lazy details = this.detailSet;
        // remove returns true only when the detail was present, so one call both tests and clears
        // it. The LinkedHashSet keeps the remaining selections in insertion order.
        if (selected.remove(detail)) {
            OtherOptionAdapter.Companion.notifySelectionChanged(selected, adapter, otherOption, thumbnails, details);
            itemBinding.input.setEnabled(true);
            itemBinding.add.setVisibility(View.VISIBLE);
        } else {
            OtherOptionAdapter.Companion.addSelection(selected, this.position, itemBinding, adapter, otherOption, thumbnails, details, detail);
        }

        return kotlin.Unit.INSTANCE;
    }
}
