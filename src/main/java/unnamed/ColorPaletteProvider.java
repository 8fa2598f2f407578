/*
 * Supplies a list of seven colour integers: -1 given directly, then six parsed from hex strings on
 * each call.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;

import android.graphics.Color;

public final class ColorPaletteProvider implements Function0<List<Integer>> {
    @Override
    public final List<Integer> invoke() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(new Integer[]{-1, Integer.valueOf(Color.parseColor("#A567FF")), Integer.valueOf(Color.parseColor("#141414")), Integer.valueOf(Color.parseColor("#C1C1C1")), Integer.valueOf(Color.parseColor("#8775A1")), Integer.valueOf(Color.parseColor("#E4BC8E")), Integer.valueOf(Color.parseColor("#9F795D"))});
    }
}
