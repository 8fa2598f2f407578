/*
 * When invoked, inflates the colour seek bar layout into the owning view and returns the generated
 * binding.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.LayoutInflater;

import com.tellevia.talky.databinding.LayoutColorSeekbarBinding;
import com.tellevia.talky.widget.ColorSeekView;

public final class ColorSeekBinder implements Function0<LayoutColorSeekbarBinding> {
    public final ColorSeekView view;

    public ColorSeekBinder(ColorSeekView view) {
        this.view = view;
    }

    @Override
    public final LayoutColorSeekbarBinding invoke() {
        int defaultCode = ColorSeekView.DEFAULT_CODE;
        ColorSeekView view = this.view;
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // getClass() serves only as a null check, so a null inflater fails here with a
        // NullPointerException.
        inflater.getClass();
        // With attachToParent set to true, the inflated root becomes a child of the view, so each
        // extra call adds another copy.
        return LayoutColorSeekbarBinding.inflate(inflater, view, true);
    }
}
