/*
 * Holds one target object that serves in one of two roles. As a Function, apply passes its input
 * to DataSource.a with the target cast to Mapper. As a touch-exploration listener, it passes the
 * new state to SearchBar.a with the target cast to SearchBar.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.paging.DataSource;

import com.google.android.material.search.SearchBar;

public final class ForwardingCallback implements Function, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    /**
     * Typed as Object; the method whose cast does not match the target's runtime type throws
     * ClassCastException.
     */
    public final Object target;

    public ForwardingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        return DataSource.a((Mapper) this.target, obj);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        SearchBar.a((SearchBar) this.target, z);
    }
}
