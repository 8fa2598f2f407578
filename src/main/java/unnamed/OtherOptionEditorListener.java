/*
 * Handles the done action on an option row's text field. Non-empty text becomes a new
 * OptionDetail, added to the selection set through OtherOptionAdapter.Companion.addSelection.
 * After that the field loses focus and the keyboard is hidden. Every other IME action is left
 * unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.tellevia.talky.bean.OptionDetail;
import com.tellevia.talky.bean.OtherOption;
import com.tellevia.talky.databinding.ItemOtherBinding;

import java.util.LinkedHashSet;

public final class OtherOptionEditorListener implements TextView.OnEditorActionListener {
    public final int position;
    public final OtherOption option;
    public final OtherOptionAdapter holder;
    public final kotlin.Lazy onSelect;
    public final kotlin.Lazy onChange;
    public final LinkedHashSet selectedSet;
    public final ItemOtherBinding binding;

    public OtherOptionEditorListener(int position, OtherOptionAdapter holder, kotlin.Lazy onSelect, kotlin.Lazy onChange, OtherOption option, ItemOtherBinding itemOtherBinding, LinkedHashSet set) {
        this.binding = itemOtherBinding;
        this.holder = holder;
        this.selectedSet = set;
        this.position = position;
        this.option = option;
        this.onSelect = onSelect;
        this.onChange = onChange;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ItemOtherBinding binding = this.binding;
        OtherOptionAdapter holder = this.holder;
        // 6 is the "done" IME action
        if (i != 6) {
            // Returning false leaves other actions to the system's default handling.
            return false;
        }
        EditText editText = binding.input;
        CharSequence text = editText.getText();
        // Empty text adds nothing, but true is still returned, so done is consumed without hiding
        // the keyboard.
        if (text != null && text.length() != 0) {
            // The typed text is passed as both string arguments. The other arguments are
            // constants, so every typed entry starts with -1.
            OptionDetail detail = new OptionDetail(-1, 0, "", editText.getText().toString(), editText.getText().toString(), 0, 0);
            OtherOptionAdapter.Companion.addSelection(this.selectedSet, this.position, binding, holder, this.option, this.onSelect, this.onChange, detail);
            editText.clearFocus();
            // Focus is cleared first, then the keyboard is hidden through the adapter's activity.
            WindowInsetsHelper2.INSTANCE.hideKeyboard(holder.getActivity());
        }
        return true;
    }
}
