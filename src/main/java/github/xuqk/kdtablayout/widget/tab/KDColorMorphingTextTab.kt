/*
 * Extends the size-morphing text tab, passing each offset update to the parent class before its
 * own step.
 */
package github.xuqk.kdtablayout.widget.tab

import android.content.Context

open class KDColorMorphingTextTab(context: Context) : KDSizeMorphingTextTab(context) {

    override fun updateOffset(offset: Float, reversed: Boolean) {
        super.updateOffset(offset, reversed)

        // reads both colors, then always fails
        normalTextColor
        selectedTextColor
        throw NullPointerException()
    }

}
