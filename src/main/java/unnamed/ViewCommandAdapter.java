/*
 * Wraps one view for two callbacks. As an accessibility command it forwards to
 * BottomSheetDragHandleView.a, and as a canvas operation it forwards to NavigationView.a. The held
 * view must match the type the invoked callback casts to, or a ClassCastException follows.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;

public final class ViewCommandAdapter implements AccessibilityViewCommand, CanvasCompat.CanvasOperation {
    public final View view;

    public ViewCommandAdapter(View view) {
        this.view = view;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView)this.view, view, arguments);
    }

    @Override
    public final void run(Canvas canvas) {
        NavigationView.a((NavigationView)this.view, canvas);
    }
}
