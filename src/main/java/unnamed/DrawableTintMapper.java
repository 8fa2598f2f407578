/*
 * Registers the "drawableTintMode" property with an inspector PropertyMapper under the given
 * attribute id and returns the id the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class DrawableTintMapper {
    public static int mapTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTintMode", attributeId);
    }
}
