/*
 * Registers queryHint as an object property with the PropertyMapper and returns its id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class QueryHintMapper {
    public static int mapQueryHint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("queryHint", id);
    }
}
