/*
 * Groups an Android Context with two Clock instances in final fields, set once by the constructor.
 */
package unnamed;

import android.content.Context;

public final class ComponentBundle {
    public final Context context;
    public final Clock firstSource;
    public final Clock secondSource;

    public ComponentBundle(Context context, Clock source1, Clock source2) {
        this.context = context;
        this.firstSource = source1;
        this.secondSource = source2;
    }
}
