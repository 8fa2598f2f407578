/*
 * Returns the zero-based position of HOUR_CYCLE_11 within ICU's DateFormat.HourCycle enum.
 */
package unnamed;

import android.icu.text.DateFormat;

public final class HourCycleHelper {
    public static int getHourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }
}
