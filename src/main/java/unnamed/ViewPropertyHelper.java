/*
 * Static helpers that forward to platform view APIs. One records styleable attribute data on a
 * CoordinatorLayout, passing 0 as the default style attribute. The other three register named
 * properties with a view inspector PropertyMapper and return the int ids that identify those
 * properties.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ViewPropertyHelper {
    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray a, int defaultStyleRes) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, a, 0, defaultStyleRes);
    }

    public static int mapCollapseDescription(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("collapseContentDescription", resourceId);
    }

    public static int mapTint(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("tint", resourceId);
    }

    /**
     * dividerPadding is registered as an int property, while collapseContentDescription and tint
     * are registered as object properties.
     */
    public static int mapDividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }
}
