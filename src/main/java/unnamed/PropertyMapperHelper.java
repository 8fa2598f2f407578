/*
 * Registers properties with a view inspector's PropertyMapper: "subtitle" as an object property
 * and "thumbTextPadding" as an int property. Each call returns the property id the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {

    public static int mapSubtitle(PropertyMapper mapper, int id) {
        int propertyId = mapper.mapObject("subtitle", id);
        return propertyId;
    }

    public static int mapThumbTextPadding(PropertyMapper mapper, int id) {
        int propertyId = mapper.mapInt("thumbTextPadding", id);
        return propertyId;
    }
}
