/*
 * Registers the platform imeOptions attribute with a layout inspector PropertyMapper and returns
 * the property id that mapInt assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class ImeOptionsMapper {
    public static int mapImeOptions(PropertyMapper mapper) {
        int R_attr_imeOptions;
        R_attr_imeOptions = android.R.attr.imeOptions;
        return mapper.mapInt("imeOptions", R_attr_imeOptions);
    }
}
