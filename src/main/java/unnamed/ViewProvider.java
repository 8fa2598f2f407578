/*
 * Produces one of three results chosen by the action code: an author activity's name extra, a
 * quick-input binding inflated into a custom layout, or a refresh of a cards fragment's paging
 * adapter.
 */
package unnamed;

import android.view.LayoutInflater;

import com.tellevia.talky.databinding.LayoutQuickInputBinding;
import com.tellevia.talky.ui.activity.AuthorActivity;
import com.tellevia.talky.widget.CreateQuickLayout;

public final class ViewProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int action;
    public final Object target;

    public ViewProvider(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                AuthorActivity authorActivity = (AuthorActivity) this.target;
                String stringExtra = authorActivity.getIntent().getStringExtra("name");
                // A missing name extra yields an empty string, so this branch never returns null.
                return stringExtra == null ? "" : stringExtra;
            case 1:
                CreateQuickLayout createQuickLayout = (CreateQuickLayout) this.target;
                LayoutInflater from = LayoutInflater.from(createQuickLayout.getContext());
                // Passing true attaches the inflated view to the layout at once, so callers must
                // not add it again.
                return LayoutQuickInputBinding.inflate(from, createQuickLayout, true);
            default:
                ((GroupCardsFragment) this.target).getPagingAdapter().refresh();
                return kotlin.Unit.INSTANCE;
        }
    }
}
