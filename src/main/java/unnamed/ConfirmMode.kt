/*
 * Three confirmation modes, each with a numeric flag, plus an EnumSet holding all of them.
 */
package unnamed

import java.util.EnumSet

enum class ConfirmMode(val flag: Long) {
    None(0L),
    Enabled(1L),
    RequireConfirm(2L)
    ;

    companion object {
        val allValues: EnumSet<ConfirmMode> = EnumSet.allOf(ConfirmMode::class.java)
    }
}
