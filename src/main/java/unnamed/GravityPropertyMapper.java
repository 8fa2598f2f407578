/*
 * Registers the platform gravity attribute as "gravity" with an inspector PropertyMapper and
 * returns the property id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class GravityPropertyMapper {

    public static int mapGravity(final PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity(
                "gravity", android.R.attr.gravity);
    }
}
