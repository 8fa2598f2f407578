package github.xuqk.kdtablayout.widget.tab

/**
 * Every call to updateOffset on this tab throws after the superclass has run.
 */
open class KDColorMorphingTextTab : KDSizeMorphingTextTab() {

    override fun updateOffset(offset: Float, reversed: Boolean) {
        super.updateOffset(offset, reversed)

        // reads both colors, then always fails
        normalTextColor
        selectedTextColor
        throw NullPointerException()
    }

}
