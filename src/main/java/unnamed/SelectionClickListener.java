/*
 * Toggles the clicked view's selected state and stores the new state as the public flag of the
 * draft in the host's view model.
 */
package unnamed;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final FreshGroupFragment host;

    public SelectionClickListener(FreshGroupFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View view) {
        view.setSelected(view.isSelected() ^ true);
        this.host.getViewModel().getDraft().setPublic(view.isSelected());
    }
}
