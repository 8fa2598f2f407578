/*
 * Tracks each pointer's down position to coordinate swipe-menu rows inside a RecyclerView before
 * normal dispatch. A new gesture closes every open row except the one touched and remembers that
 * in menuClosing, so a tap that only closes menus ends as ACTION_CANCEL instead of reaching the
 * rows. During moves, the first pointer that swipes an enabled row horizontally is claimed as
 * swipingPointerId, and later events carrying other tracked pointers are cancelled. While any row
 * is open, extra fingers are refused.
 */
package com.tellevia.talky.widget.swipe

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Arrays

open class SwipeMenuRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Reused by every hit test, so no Rect is allocated per lookup.
     */
    private val hitRect = Rect()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Indexed by pointer id, not pointer index; recordDownPosition grows both arrays as new ids
     * appear.
     */
    private var downX = FloatArray(1)
    private var downY = FloatArray(1)
    /**
     * One bit per pointer id that is down, e.g. id 2 sets the bit with value 4 (1 shl 2).
     */
    private var activePointerMask = 0
    /**
     * -1 means no pointer has claimed a swipe in this gesture.
     */
    private var swipingPointerId = -1
    private var menuClosing = false

    private fun getOpenSwipeViews(): ArrayList<View> {
        val items = ArrayList<View>()
        for (index in 0 until childCount) {
            val itemView = getChildAt(index)
            val swipeLayout = findSwipeLayout(itemView)
            // A row counts as open when its SwipeLayout reports onScreen above zero.
            if (swipeLayout != null && swipeLayout.onScreen > 0)
                items.add(itemView)
        }
        return items
    }

    private fun findChildViewUnder(x: Int, y: Int): View? {
        // Scans from index 0 and returns the first visible child whose hit rect holds the point.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.VISIBLE) {
                child.getHitRect(hitRect)
                if (hitRect.contains(x, y))
                    return child
            }
        }
        return null
    }

    private fun recordDownPosition(x: Float, y: Float, pointerId: Int) {
        // Example: size 1 and pointerId 3 give new arrays of size 4 with the old entries copied
        // over.
        if (downX.size <= pointerId) {
            val maxIndex = pointerId + 1
            val downXNew = FloatArray(maxIndex)
            val downYNew = FloatArray(maxIndex)
            downX.copyInto(downXNew)
            downX = downXNew
            downY.copyInto(downYNew)
            downY = downYNew
        }
        // This pointer start the event.
        downX[pointerId] = x
        downY[pointerId] = y
        // Mark this pointer still alive
        activePointerMask = activePointerMask or (1 shl pointerId)
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                swipingPointerId = -1
                recordDownPosition(ev.x, ev.y, ev.getPointerId(0))
                val downItemView = findChildViewUnder(ev.x.toInt(), ev.y.toInt())

                // Rows other than the one under the finger are closed; menuClosing is set only if
                // at least one row was open.
                getOpenSwipeViews().filter { it != downItemView }.forEach {
                    val swipeLayout = findSwipeLayout(it)
                    swipeLayout?.closeContent()
                    menuClosing = true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (downX.isNotEmpty()) {
                    Arrays.fill(downX, 0, downX.size, 0f)
                    Arrays.fill(downY, 0, downY.size, 0f)
                    activePointerMask = 0
                }

                if (menuClosing) {
                    ev.action = MotionEvent.ACTION_CANCEL
                    menuClosing = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (downX.isNotEmpty()) {
                    Arrays.fill(downX, 0, downX.size, 0f)
                    Arrays.fill(downY, 0, downY.size, 0f)
                    activePointerMask = 0
                }

                // The closing tap ends as a cancel, so children see no ACTION_UP for it.
                if (menuClosing) {
                    ev.action = MotionEvent.ACTION_CANCEL
                    menuClosing = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX.isEmpty()) return super.dispatchTouchEvent(ev)
                val pointerCount = ev.pointerCount
                // Every tracked pointer is checked in each move event, not only the one that
                // moved.
                for (i in 0 until pointerCount) {
                    val pointerId = ev.getPointerId(i)
                    if ((activePointerMask and (1 shl pointerId)) == 0) continue
                    val x = ev.getX(i)
                    val y = ev.getY(i)
                    val dx = x - downX[pointerId]
                    val dy = y - downY[pointerId]
                    // Squared distances avoid a square root: with touchSlop 8, dx 6 and dy 6 give
                    // 72 > 64, past the slop.
                    if (dx * dx + dy * dy > touchSlop * touchSlop) {
                        // Moved beyond the touch slop, so this is no tap.
                        menuClosing = false
                    }
                    // A claim needs |dx| above touchSlop and greater than |dy|, so a mostly
                    // vertical drag claims nothing.
                    if (swipingPointerId == -1) {
                        val child = findChildViewUnder(x.toInt(), y.toInt())
                        val swipeLayout = child?.run { findSwipeLayout(child) }
                        // If this is the first pointer to move.
                        if (swipeLayout != null &&
                                // And this event is swipe responsively.
                                swipeLayout.swipeEnable &&
                                // And this event is a horizontal swipe.
                                Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy))
                            swipingPointerId = pointerId
                    } else if (swipingPointerId != -1 && swipingPointerId != pointerId) {
                        // Cancel the event when another pointer moves while one is already swiping.
                        ev.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                recordDownPosition(ev.getX(ev.actionIndex), ev.getY(ev.actionIndex),
                        ev.getPointerId(ev.actionIndex))
                // Returning false drops the extra finger's down event entirely while any row is
                // open.
                if (getOpenSwipeViews().isNotEmpty()) return false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = ev.getPointerId(ev.actionIndex)
                if (downX.isEmpty()) return super.dispatchTouchEvent(ev)
                // Clearing the bit makes later moves skip this pointer.
                if ((activePointerMask and (1 shl pointerId)) != 0) {
                    downX[pointerId] = 0f
                    downY[pointerId] = 0f
                    // This pointer is no longer down.
                    activePointerMask = activePointerMask and (1 shl pointerId).inv()
                }
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        private fun findSwipeLayout(view: View?): SwipeLayout? {
            // Only the first-child chain is searched, so a SwipeLayout that is a later child of
            // the item view is not found.
            if (view is SwipeLayout) return view
            if (view is ViewGroup && view.childCount > 0) {
                val child = view.getChildAt(0)
                return findSwipeLayout(child)
            }
            return null
        }

    }
}
