/*
 * Registers the maxWidth attribute with an inspector PropertyMapper and returns its property id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class MaxWidthMapper {
    public static int getMaxWidth(final PropertyMapper mapper)
    {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }
}
