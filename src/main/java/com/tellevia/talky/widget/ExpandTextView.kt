package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text that shows its first lines and opens fully on a tap (a second tap folds it again). */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var folded = true

    init {
        maxLines = FOLDED_LINES
        setOnClickListener {
            folded = !folded
            maxLines = if (folded) FOLDED_LINES else Int.MAX_VALUE
        }
    }

    fun setContent(content: CharSequence?) {
        text = content
    }

    private companion object {
        const val FOLDED_LINES = 3
    }
}
