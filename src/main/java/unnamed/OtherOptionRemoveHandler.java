package unnamed;

import com.tellevia.talky.bean.OptionDetail;
import com.tellevia.talky.bean.OtherOption;
import com.tellevia.talky.databinding.ItemOtherBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Removes a deselected detail from the shared selection. It then pushes the new selection to the
 * view model and the listener, and re-enables input for the item.
 */
public final class OtherOptionRemoveHandler implements Mapper {
    public final LinkedHashSet selectedOptions;
    public final OtherOptionAdapter adapter;
    public final OtherOption option;
    public final ItemOtherBinding binding;
    public final SynchronizedLazy selectionState;

    public OtherOptionRemoveHandler(LinkedHashSet linkedHashSet, OtherOptionAdapter otherOptionAdapter, OtherOption otherOption, ItemOtherBinding itemOtherBinding, SynchronizedLazy synchronizedLazy) {
        this.selectedOptions = linkedHashSet;
        this.adapter = otherOptionAdapter;
        this.option = otherOption;
        this.binding = itemOtherBinding;
        this.selectionState = synchronizedLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionDetail detail = (OptionDetail) obj;
        LinkedHashSet linkedHashSet = this.selectedOptions;
        linkedHashSet.remove(detail);
        ((OptionSelectionModel) this.selectionState.getValue()).updateSelection(new ArrayList(linkedHashSet));
        OtherOptionAdapter otherOptionAdapter = this.adapter;
        TwoArgFunction listener = otherOptionAdapter.selectionListener;
        // The listener is optional. When it is null, only the view model learns of the change.
        if (listener != null) {
            listener.invoke(this.option.code, new ArrayList(linkedHashSet));
        }
        ItemOtherBinding itemOtherBinding = this.binding;
        itemOtherBinding.input.setEnabled(true);
        // 0 is View.VISIBLE. After a removal there is room again, so the add button returns.
        itemOtherBinding.add.setVisibility(0);
        WindowInsetsHelper2.hideKeyboard(otherOptionAdapter.activity);
        return Unit.INSTANCE;
    }
}
