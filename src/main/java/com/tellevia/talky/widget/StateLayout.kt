/*
 * A FrameLayout that switches between its own content children and two overlay views, one for the
 * empty state and one for the error state. The overlays are inflated lazily and added as children
 * only while they are shown, and at most one of them is attached at a time. In either overlay
 * state, every other child is set INVISIBLE, so it keeps its layout space. showContent detaches
 * both overlays and makes the other children visible again.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.tellevia.talky.databinding.LayoutStateEmptyBinding
import com.tellevia.talky.databinding.LayoutStateErrorBinding
import com.bravonor.shape.widget.ShapeButton
import unnamed.ClickUtils.ThrottledClickListener

class StateLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent; when added later it gets FrameLayout's default layout params,
     * which fill the layout.
     */
    private val emptyBinding by lazy {
        LayoutStateEmptyBinding.inflate(LayoutInflater.from(context))
    }
    private val errorBinding by lazy {
        LayoutStateErrorBinding.inflate(LayoutInflater.from(context))
    }

    fun showContent() {
        // Removing a view that is not currently a child does nothing, so this is safe to call from
        // any state.
        removeView(emptyBinding.root)
        removeView(errorBinding.root)
        repeat(childCount) { i ->
            val childAt = getChildAt(i)
            if (childAt != emptyBinding.root && childAt != errorBinding.root) {
                childAt.visibility = VISIBLE
            }
        }
    }

    /**
     * The default argument keeps the text the empty view already shows; evaluating it inflates the
     * empty view if it was not inflated before.
     */
    fun showEmpty(text: String = emptyBinding.textView.text.toString()) {
        if (emptyBinding.root.parent == null) {
            addView(emptyBinding.root)
        }
        // The text is set after the view is attached, so a text passed here replaces any earlier
        // one.
        emptyBinding.textView.text = text
        removeView(errorBinding.root)
        repeat(childCount) { i ->
            val childAt = getChildAt(i)
            if (childAt != emptyBinding.root && childAt != errorBinding.root) {
                // INVISIBLE rather than GONE keeps the content's size, so the parent's layout does
                // not shift when switching states.
                childAt.visibility = INVISIBLE
            }
        }
    }

    fun showError() {
        if (errorBinding.root.parent == null) {
            addView(errorBinding.root)
        }
        removeView(emptyBinding.root)
        repeat(childCount) { i ->
            val childAt = getChildAt(i)
            if (childAt != emptyBinding.root && childAt != errorBinding.root) {
                childAt.visibility = INVISIBLE
            }
        }
    }

    fun setEmptyIcon(@DrawableRes resId: Int) {
        emptyBinding.iconImage.setImageResource(resId)
    }

    fun setEmptyText(text: String) {
        if (text.isEmpty()) {
            // An empty string hides the text view; a later non-empty call sets the text but does
            // not make the view visible again.
            emptyBinding.textView.visibility = GONE
        }
        emptyBinding.textView.text = text
    }

    fun setErrorIcon(@DrawableRes resId: Int) {
        errorBinding.iconImage.setImageResource(resId)
    }

    fun setEmptyBtnText(str: String) {
        // Setting any button text also makes the button visible.
        emptyBinding.actionButton.visibility = VISIBLE
        emptyBinding.actionButton.text = str
    }

    fun setEmptyClick(listener: () -> Unit) {
        emptyBinding.actionButton.setOnClickListener(EmptyClickListener(listener))
    }

    fun setErrorClick(listener: () -> Unit) {
        errorBinding.actionButton.setOnClickListener(ErrorClickListener(listener))
    }

    class EmptyClickListener(private val listener: () -> Unit) : ThrottledClickListener() {
        /**
         * The clicked view is cast to ShapeButton before the callback runs, so attaching this to
         * any other view type throws ClassCastException.
         */
        override fun onThrottledClick(view: View) {
            (view as ShapeButton).let { listener() }
        }
    }

    class ErrorClickListener(private val listener: () -> Unit) : ThrottledClickListener() {
        override fun onThrottledClick(view: View) {
            (view as ShapeButton).let { listener() }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
