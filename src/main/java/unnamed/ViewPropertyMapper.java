/*
 * Registers an object-valued "backgroundTint" property with the inspector mapper for the given
 * attribute id and returns the mapped property id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class ViewPropertyMapper {
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTint", i);
    }
}
