package unnamed

import java.text.DecimalFormat

/** A percentage without trailing zeros: 80.0 -> "80", 82.5 -> "82.5". */
object PercentFormatter {
    fun format(value: Double): String = DecimalFormat("0.##").format(value)
}
