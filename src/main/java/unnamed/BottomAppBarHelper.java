package unnamed;

import android.graphics.Color;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * setOutlineAmbientShadowColor only exists from API level 28.
 */
public final class BottomAppBarHelper {

  /** Sets the ambient shadow color of the BottomAppBar to [Color.TRANSPARENT]. */
  public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
    bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
  }
}
