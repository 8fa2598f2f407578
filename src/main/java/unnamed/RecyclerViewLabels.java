/*
 * Appends the RecyclerView's exceptionLabel() to the caller's builder, which stays changed, and
 * returns the builder's full text.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewLabels {
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }
}
