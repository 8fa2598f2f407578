/*
 * Makes the padding offsets cancel the padding, so framework drawing that uses them, such as
 * fading edges, spans the full view.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class RecyclerView2 : RecyclerView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Declared final, so subclasses cannot turn the offsets off.
     */
    final override fun isPaddingOffsetRequired(): Boolean = true

    override fun getLeftPaddingOffset(): Int {
        return -paddingLeft
    }

    override fun getTopPaddingOffset(): Int {
        return -paddingTop
    }

    override fun getRightPaddingOffset(): Int {
        return paddingRight
    }

    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }
}
