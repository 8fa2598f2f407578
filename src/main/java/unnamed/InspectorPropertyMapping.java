/*
 * Registers two named properties with a view-inspector PropertyMapper and returns the ids it
 * assigns: "textOff" is tied to the framework attribute, and "popupTheme" to an attribute id the
 * caller passes in.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class InspectorPropertyMapping {
    public static int mapTextOff(final PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapPopupTheme(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapResourceId("popupTheme", n);
    }
}
