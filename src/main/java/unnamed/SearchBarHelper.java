/*
 * Sets the SearchBar's handwriting bounds offsets to the given left and right values, with the top
 * and bottom offsets fixed at zero.
 */
package unnamed;

import com.google.android.material.search.SearchBar;

public final class SearchBarHelper {
    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
