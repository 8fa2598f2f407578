/*
 * Maps "logoDescription" as an object property on a PropertyMapper, using the caller's attribute
 * id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class LogoDescriptionMapper {

    public static int mapLogoDescription(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("logoDescription", n);
    }
}
