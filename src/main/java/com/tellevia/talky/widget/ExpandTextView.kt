/*
 * Text view that limits itself to collapsedLines lines and lifts the limit when expanded. Taps
 * toggle the state and notify the listener; calls to setExpand or collapse from code do not
 * notify.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text that shows [collapsedLines] lines until expanded; a tap flips it and tells the listener. */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * A change here only takes effect on the next setExpand or collapse call.
     */
    var collapsedLines = 3
    var isExpand = false
        private set
    private var listener: ((Boolean) -> Unit)? = null

    init {
        maxLines = collapsedLines
        setOnClickListener { setExpand(!isExpand); listener?.invoke(isExpand) }
    }

    fun setContent(text: CharSequence?) = setText(text)
    fun setExpand(expand: Boolean) {
        isExpand = expand
        maxLines = if (expand) Int.MAX_VALUE else collapsedLines
    }
    fun collapse() = setExpand(false)
    fun updateLayout() = requestLayout()
    fun setOnExpandChangeListener(l: (Boolean) -> Unit) { listener = l }
}
