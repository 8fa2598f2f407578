/*
 * Registers the "buttonTintMode" object property with the PropertyMapper under the given attribute
 * id and returns the property id that the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper3 {
    public static int mapButtonTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTintMode", i);
    }
}
