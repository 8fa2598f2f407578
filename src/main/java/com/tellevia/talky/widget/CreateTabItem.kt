package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One entry of the Create tab (fragment_create.xml); the fragment opens its screen on a tap. */
class CreateTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
