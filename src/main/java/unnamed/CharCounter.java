/*
 * Counts text length for a TextInputLayout by delegating to TextInputLayout.b. It also offers a
 * helper that throws IllegalStateException with the message followed by the value.
 */
package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class CharCounter implements TextInputLayout.LengthCounter {
    public static void throwLengthError(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }
}
