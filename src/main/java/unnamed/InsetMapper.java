/*
 * Registers the content inset left property with the inspector's property mapper under
 * "contentInsetLeft" and returns the id the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class InsetMapper {
    public static int mapContentInsetLeft(PropertyMapper mapper, int i) {
        return mapper.mapInt("contentInsetLeft", i);
    }
}
