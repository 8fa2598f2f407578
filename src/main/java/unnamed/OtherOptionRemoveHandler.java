/*
 * Runs when a selected option detail is removed from an "other option" item. It drops the detail
 * from the shared selection set and pushes a copy to the lazily obtained OptionDetailAdapter. It
 * also reports the option code with the remaining details to the adapter's selection listener, if
 * one is set. Finally it re-enables input, shows the add button again and hides the keyboard.
 */
package unnamed;

import android.view.View;
import com.tellevia.talky.bean.OptionDetail;
import com.tellevia.talky.bean.OtherOption;
import com.tellevia.talky.databinding.ItemOtherBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class OtherOptionRemoveHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Shared with the code that adds selections; this handler mutates it in place, and the
     * insertion order of the set is the order sent onward.
     */
    public final LinkedHashSet selectedOptions;
    public final OtherOptionAdapter adapter;
    public final OtherOption option;
    public final ItemOtherBinding binding;
    public final kotlin.Lazy selectionState;

    public OtherOptionRemoveHandler(LinkedHashSet linkedHashSet, OtherOptionAdapter otherOptionAdapter, OtherOption otherOption, ItemOtherBinding itemOtherBinding, kotlin.Lazy synchronizedLazy) {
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
        // Removing a detail that is not in the set changes nothing, but the updates below still
        // run.
        linkedHashSet.remove(detail);
        ((OptionDetailAdapter) this.selectionState.getValue()).setSelectedItems(new ArrayList(linkedHashSet));
        OtherOptionAdapter otherOptionAdapter = this.adapter;
        kotlin.jvm.functions.Function2 listener = otherOptionAdapter.getSelectionListener();
        if (listener != null) {
            // With no listener registered, the removal only updates the local UI state.
            listener.invoke(this.option.getCode(), new ArrayList(linkedHashSet));
        }
        ItemOtherBinding itemOtherBinding = this.binding;
        // Input is re-enabled without checking how many details remain.
        itemOtherBinding.input.setEnabled(true);
        // After a removal there is room again, so the add button returns.
        itemOtherBinding.add.setVisibility(View.VISIBLE);
        WindowInsetsHelper2.INSTANCE.hideKeyboard(otherOptionAdapter.getActivity());
        return kotlin.Unit.INSTANCE;
    }
}
