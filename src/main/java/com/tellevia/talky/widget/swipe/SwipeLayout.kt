/*
 * A horizontal swipe-to-reveal container: the child with no gravity is the content, and the
 * children with left or right gravity are side panels hidden beyond the content's edges. Every
 * touch passes through handleTouchEvent, which waits for a horizontal move past touch slop, picks
 * the panel to reveal and then feeds ViewDragHelper. DragCallback clamps the content, keeps the
 * revealed panel filling the gap beside it through ClassicDesigner, and records the revealed
 * fraction in onScreen. On release the content settles open or closed, computeScroll drives that
 * animation, and dispatchDragState turns the final idle position into openState and the selected
 * state. onMeasure must run first, because it assigns contentView, leftView and rightView.
 */
package com.tellevia.talky.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.funnyai.chatplay.R
import androidx.core.math.MathUtils as RangeClamp

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * 默认状态
     */
    private var openState = DEFAULT_STATE
    /**
     * 用于测量的List
     */
    private val matchParentChildren: MutableList<View> = ArrayList(1)
    /**
     * 侧边栏布局器
     */
    private val designer = ClassicDesigner()
    /**
     * 状态监听
     */
    private val listeners: MutableList<SwipeListener> = ArrayList()
    /**
     * View拉动辅助类
     */
    private val dragHelper = ViewDragHelper.create(this, DragCallback())
    /**
     * 最小的滑动时的速率
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    /**
     * 默认阈值
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 是否拉动
     */
    private var dragging = false
    /**
     * 是否延时处理
     */
    private var pendingSettle = false
    /**
     * 可用的滑动方向 flag
     */
    var swipeFlags = 3
        set(value) {
            // The flags are resolved against the layout direction first. Bit 1 allows a leftward
            // drag, which reveals rightView, and bit 2 allows a rightward drag, which reveals
            // leftView. Only the first matching branch runs. For example, value 2 while rightView
            // is open fails the bit 1 test and closes it. The raw, unresolved value is what gets
            // stored.
            val flag = resolveSwipeFlags(value)
            when {
                flag and 3 == 0 -> closeContent()
                flag and 1 == 0 -> if (currentView != null && currentView == rightView) {
                    closeContent()
                }
                flag and 2 == 0 -> if (currentView != null && currentView == leftView) {
                    closeContent()
                }
            }
            // The unresolved value is stored here, so handleTouchEvent resolves it again on every
            // move.
            field = value
        }

    /**
     * 支持的方向
     */
    internal val swipeEnable: Boolean
        get() = swipeFlags and 3 != 0
    /**
     * 滑动边缘
     */
    private var swipeEdge = 0
    /**
     * 是否自动关闭
     */
    var autoClose = false
    /**
     * 当前View所处比例
     */
    internal var onScreen = 0.0f

    /**
     * 内容View
     */
    private var contentView: View? = null
    /**
     * 左侧边栏
     */
    private var leftView: View? = null
    /**
     * 右侧边栏
     */
    private var rightView: View? = null
    /**
     * 当前被滑动到的View
     */
    private var currentView: View? = null

    /**
     * 是否测量过
     */
    private var measured = false
    /**
     * TouchEvent的按下点X坐标
     */
    private var downX = 0
    /**
     * TouchEvent的按下点Y坐标
     */
    private var downY = 0


    /**
     * 关闭侧边栏，内容View滑回原位
     */
    fun closeContent() {
        // With no revealed panel there is nothing to slide back, so only the state is reset.
        if (currentView == null) {
            openState = DEFAULT_STATE
            return
        }
        val content = contentView ?: return
        // 标记正在关闭
        openState = openState or 4
        // The content's left edge returns to paddingLeft. Each frame of the slide is advanced by
        // computeScroll, and the final position is reported through onViewPositionChanged.
        dragHelper.smoothSlideViewTo(content, paddingLeft, content.top)
        invalidate()
    }

    /**
     * 状态触发回调
     */
    private fun notifySwipe(view: View, ratio: Float) {
        // onLayout reads onScreen to re-offset the content, and dispatchDragState compares it to
        // 1f to decide whether the panel counts as open.
        onScreen = ratio
        for (listener in listeners.asReversed() as Iterable<SwipeListener>) {
        }
    }

    /**
     * 处理滑动标记，带 0x1000 标记的相对方向按布局方向换算
     */
    private fun resolveSwipeFlags(flag: Int): Int {
        // Bit 0x1000 marks bits 1 and 2 as relative to the layout direction, and only the first
        // matching branch is converted. For example, 0x1001 gives 2 under RTL and 1 under LTR.
        // 0x1003 takes the first branch only and keeps bit 2, so it gives 3 in either direction.
        var flags = flag
        if (flags and 0x1000 > 0) {
            if (flags and (1 or 0x1000) == 1 or 0x1000) {
                flags = flags and (1 or 0x1000).inv()
                flags = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    flags or 2
                } else {
                    flags or 1
                }
            } else if (flags and (2 or 0x1000) == 2 or 0x1000) {
                flags = flags and (2 or 0x1000).inv()
                flags = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    flags or 1
                } else {
                    flags or 2
                }
            }
            // The marker is dropped even when no direction bit was paired with it, so 0x1000 alone
            // resolves to 0.
            flags = flags and 0x1000.inv()
        }
        return flags
    }

    /**
     * onMeasure and onLayout cast every child's params to SwipeLayoutParams, so anything else is
     * rejected here and converted by generateLayoutParams.
     */
    public override fun checkLayoutParams(lp: LayoutParams): Boolean {
        return lp is SwipeLayoutParams && super.checkLayoutParams(lp)
    }

    override fun computeScroll() {
        // continueSettling returns true while the slide started by openContent or closeContent is
        // still moving, so another frame is posted. When it stops, the helper reports STATE_IDLE
        // to dispatchDragState.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * 处理View拖动结束位置函数
     */
    private fun openContent(smooth: Boolean) {
        // The target offset is the panel's full width: to the right for the left panel, to the
        // left for the right one. For example, with paddingLeft 0 and a right panel 120 wide, the
        // content goes to left -120.
        val currentView = currentView
        if (currentView == null) {
            openState = DEFAULT_STATE
            return
        }
        val content = contentView ?: return
        val drawerPeekDistance =
            if (currentView == leftView) currentView.width else -currentView.width
        if (smooth) {
            // 标记正在打开
            openState = openState or 2

            dragHelper.smoothSlideViewTo(content, paddingLeft + drawerPeekDistance, content.top)
            invalidate()
        } else {
            // The instant path skips the helper, so it reports ratio 1 and the idle state itself.
            // onLayout uses it in edit mode.
            ViewCompat.offsetLeftAndRight(content, paddingLeft + drawerPeekDistance - content.left)
            notifySwipe(currentView, 1f)
            dispatchDragState(ViewDragHelper.STATE_IDLE)
            requestLayout()
        }
    }

    /**
     * 处理TouchEvent并转交给DragHelper
     *
     * @param event 事件
     */
    private fun handleTouchEvent(event: MotionEvent) {
        // onInterceptTouchEvent and onTouchEvent both route here, and the value of dragging
        // afterwards decides interception. No event reaches ViewDragHelper until a drag is
        // recognised.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 当按下
                downX = event.x.toInt()
                downY = event.y.toInt()
                // 当开启自动关闭 或 滑动的是contentView, 延时处理
                if (autoClose || contentView != null && contentView == dragHelper.findTopChildUnder(
                        downX,
                        downY
                    )
                ) {
                    pendingSettle = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // This holds whether dragging had already started before this event, so the
                // start-of-drag work below runs only once.
                val unDragging = dragging
                val xy = touchSlop
                // 如果尚未拉动
                if (!unDragging) {
                    val dx = event.x.toInt() - downX
                    val dy = event.y.toInt() - downY

                    // A drag counts as horizontal only past touch slop and only when the move is
                    // more horizontal than vertical. With slop 8, dx -12 and dy 5 is a left drag,
                    // while dx -12 and dy 15 is neither.
                    val leftDrag = dx < -xy && Math.abs(dx) > Math.abs(dy)
                    val rightDrag = dx > xy && dx > Math.abs(dy)

                    val swipeFlag = resolveSwipeFlags(swipeFlags)
                    val canLeftSwipe = swipeFlag and 1 != 0
                    val canRightSwipe = swipeFlag and 2 != 0
                    when {
                        // While a panel is open or opening, a touch that began on the content
                        // starts a drag on any move. A touch on the panel itself needs a
                        // horizontal move. Otherwise the drag direction chooses the panel, and
                        // dragging stays false if that panel is absent.
                        openState and 1 == 1 || openState and 2 == 2 -> {
                            val topView =
                                dragHelper.findTopChildUnder(downX, downY)
                            when {
                                contentView != null && contentView == topView -> dragging =
                                    true
                                currentView != null && currentView == topView -> dragging =
                                    leftDrag || rightDrag
                            }
                        }
                        rightDrag && canRightSwipe -> {
                            currentView = leftView
                            dragging = currentView != null
                        }
                        leftDrag && canLeftSwipe -> {
                            currentView = rightView
                            dragging = currentView != null
                        }
                    }
                    // ViewDragHelper never saw the real press, so a synthetic DOWN at the current
                    // point lets it capture the view under the finger and measure from here.
                    if (dragging) {
                        val obtain = MotionEvent.obtain(event)
                        obtain.action = MotionEvent.ACTION_DOWN
                        dragHelper.processTouchEvent(obtain)
                    }
                }
                if (dragging) {
                    dragHelper.processTouchEvent(event)
                }
                // On the first dragging event, ancestors are told not to steal the gesture. A
                // CANCEL also goes to this view's own default handling, to drop any press or click
                // state.
                if (!unDragging && dragging) {
                    requestDisallowInterceptTouchEvent(true)
                    val motionEventCopy = MotionEvent.obtain(event)
                    motionEventCopy.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(motionEventCopy)
                }

                val moveX = (event.x - downX).toInt()
                val moveY = (event.y - downY).toInt()
                // Squared distances avoid a square root. With slop 8, a move of (5,5) gives 50 and
                // keeps the tap armed, while (6,6) gives 72 and cancels it.
                if (moveY * moveY + moveX * moveX > xy * xy) {
                    pendingSettle = false
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // The helper must see the UP or CANCEL so it calls onViewReleased, which
                    // settles the content open or closed.
                    dragHelper.processTouchEvent(event)
                    dragging = false
                    requestDisallowInterceptTouchEvent(false)
                }
                if (pendingSettle) {
                    // Only a tap-like gesture reaches this, so an open panel is closed by tapping.
                    closeContent()
                }
                pendingSettle = false
            }
            else -> if (dragging) {
                dragHelper.processTouchEvent(event)
            }
        }
    }

    /**
     * 状态改变回调
     */
    private fun dispatchDragState(state: Int) {
        if (currentView == null) {
            return
        }
        for (listener in listeners.asReversed()) {
        }
        // Only the idle state commits an outcome. A fully revealed panel, with onScreen exactly
        // 1f, sets openState to plain open (1), which drops the opening and closing bits. Any
        // smaller fraction resets to DEFAULT_STATE.
        if (state == ViewDragHelper.STATE_IDLE) {
            if (onScreen == 1f) {
                if (openState and 1 == 0) {
                    for (listener in listeners.asReversed()) {
                    }
                }
                setSelected(true)
                openState = 1
            } else {
                if (openState and 1 == 1) {
                    for (listener in listeners.asReversed()) {
                    }
                }
                setSelected(false)
                openState = DEFAULT_STATE
            }
        }
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        // Both dimensions fill the parent, and gravity stays NO_GRAVITY, so a child added without
        // params becomes the content.
        return SwipeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    public override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        val context = context
        val lp = SwipeLayoutParams(context, attrs)
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.layout_gravity
            )
        )
        // Base ViewGroup.LayoutParams does not read layout_gravity, so it is read here. When it is
        // absent, NO_GRAVITY marks the child as content.
        lp.gravity = a.getInt(0, Gravity.NO_GRAVITY)
        a.recycle()
        return lp
    }

    public override fun onDetachedFromWindow() {
        // If the view is detached while closing, the animation is stopped and the content is
        // snapped to its closed position, so onScreen and the offset agree on a later attach.
        if (openState and 4 == 4) {
            dragHelper.abort()
            val content = contentView
            if (content != null) {
                onScreen = 0f
                ViewCompat.offsetLeftAndRight(content, paddingLeft - content.left)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        // Children keep receiving events until a horizontal drag is recognised.
        return dragging
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // In edit mode the panel named by swipeEdge is shown fully open: 1 is left and 2 is right,
        // while 3 and 4 are the start and end sides under the current layout direction.
        if (isInEditMode) {
            currentView = when (swipeEdge) {
                1 -> leftView
                2 -> rightView
                3 -> if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) rightView else leftView
                4 -> if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) leftView else rightView
                else -> null
            }
            openContent(false)
        }
        // These are the inner right and bottom edges, not the inner width and height.
        val width = r - l - paddingRight
        val height = b - t - paddingBottom
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                val lp = child.layoutParams as SwipeLayoutParams
                val absGravity = GravityCompat.getAbsoluteGravity(
                    lp.gravity,
                    ViewCompat.getLayoutDirection(this)
                )
                val verticalGravity = lp.gravity and Gravity.VERTICAL_GRAVITY_MASK
                // Side panels start outside the content area. A left-gravity child ends at
                // paddingLeft, and a right-gravity child starts childWidth beyond the inner right
                // edge. The layoutSideView calls at the end place them again.
                val childLeft = when (absGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.RIGHT -> width + childWidth
                    Gravity.LEFT -> paddingLeft - childWidth
                    else -> paddingLeft
                }
                val childTop = when (verticalGravity) {
                    // For example, paddingTop 0, bottom edge 100 and a child 40 high give a top of
                    // 30.
                    Gravity.CENTER_VERTICAL -> paddingTop + (height - paddingTop - childHeight) / 2
                    Gravity.BOTTOM -> height - childHeight
                    else -> paddingTop
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            }
        }
        // The content is first laid at its closed position, then shifted by the stored fraction so
        // a partly or fully open state survives relayout. A panel 200 wide at onScreen 0.5 moves
        // the content 100 px, to the right for the left panel and to the left for the right one.
        val content = contentView ?: return
        currentView?.let {
            val distance = (it.width * onScreen).toInt()
            ViewCompat.offsetLeftAndRight(
                content,
                if (it == leftView) distance else -distance
            )
        }
        // Each panel is fitted into the gap between the content's edge and the layout's inner
        // edge.
        leftView?.let { designer.layoutSideView(it, paddingLeft, content.left) }
        rightView?.let { designer.layoutSideView(it, content.right, width) }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        // Children that match the parent are re-measured against the final size only when this
        // layout's own size is not exact in both dimensions.
        val matchParentHeight = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ||
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        matchParentChildren.clear()
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as SwipeLayoutParams
            // Roles are reassigned on every pass, and a later child with the same gravity
            // overwrites an earlier one. A gravity that is neither absolute left nor right gives
            // no side role.
            if (lp.gravity == Gravity.NO_GRAVITY) {
                contentView = child
            }
            val absGravity = GravityCompat.getAbsoluteGravity(
                lp.gravity,
                ViewCompat.getLayoutDirection(child)
            )
            when (absGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> leftView = child
                Gravity.RIGHT -> rightView = child
            }
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                if (maxWidth < child.measuredWidth) {
                    maxWidth = child.measuredWidth
                }
                if (maxHeight < child.measuredHeight) {
                    maxHeight = child.measuredHeight
                }
                childState = combineMeasuredStates(childState, child.measuredState)
                if (matchParentHeight && (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT)) {
                    matchParentChildren.add(child)
                }
            }
        }


        // On the first pass only, the left panel is given to the designer so it is right-aligned
        // in its gap, and both panels start invisible until a gap opens.
        if (!measured) {
            designer.contentView = leftView
            leftView?.visibility = INVISIBLE
            rightView?.visibility = INVISIBLE
            measured = true
        }

        maxWidth += paddingLeft + paddingRight
        maxHeight += paddingTop + paddingBottom
        // Padding is included before resolving, and the combined child states carry the too-small
        // flags, with the height flags shifted into place.
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )


        val count = matchParentChildren.size
        // Re-measuring happens only when more than one child matches the parent.
        if (count > 1) {
            for (i in 0 until count) {
                val child = matchParentChildren[i]
                val lp = child.layoutParams
                // A match_parent dimension becomes this layout's measured size minus padding,
                // floored at 0.
                val childWidthMeasureSpec = if (lp.width == LayoutParams.MATCH_PARENT) {
                    val width = measuredWidth - paddingLeft - paddingRight
                    if (width > 0) {
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    } else {
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                    }
                } else {
                    getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width)
                }

                val childHeightMeasureSpec = if (lp.height == LayoutParams.MATCH_PARENT) {
                    val height = measuredHeight - paddingTop - paddingBottom
                    if (height > 0) {
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    } else {
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                    }
                } else {
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
                }
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here after a DOWN that no child
        // consumed.
        return true
    }

    public override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return if (p is SwipeLayoutParams) {
            SwipeLayoutParams(p).apply {
                // The copy constructor goes through the base LayoutParams, so gravity is copied by
                // hand.
                gravity = p.gravity
            }
        } else {
            SwipeLayoutParams(p)
        }
    }

    internal interface SwipeListener;

    /**
     * gravity starts as NO_GRAVITY, so params that never read layout_gravity give the content
     * role.
     */
    internal class SwipeLayoutParams : ViewGroup.LayoutParams {
        var gravity = Gravity.NO_GRAVITY

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        constructor(p: LayoutParams?) : super(p)
    }

    inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Any of the three children can be captured while at least one direction bit is set.
            return swipeEnable && (child == contentView || child == leftView || child == rightView)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // The content stays between closed and fully revealed for the current panel. With
            // paddingLeft 10 and a left panel 150 wide, content.left is kept in 10..160.
            val content = contentView ?: return child.left
            val currentView = currentView ?: return child.left
            return when (child) {
                content -> if (currentView == leftView) {
                    RangeClamp.clamp(
                        left,
                        paddingLeft,
                        paddingLeft + currentView.width
                    )
                } else {
                    RangeClamp.clamp(
                        left,
                        paddingLeft - currentView.width,
                        paddingLeft
                    )
                }
                // When a side panel is grabbed, the panel keeps its position and the content moves
                // by dx within the same range, so dragging the panel drags the content.
                leftView -> {
                    ViewCompat.offsetLeftAndRight(
                        content, RangeClamp.clamp(
                            content.left + dx,
                            paddingLeft,
                            paddingLeft + child.width
                        ) - content.left
                    )
                    child.left
                }
                rightView -> {
                    ViewCompat.offsetLeftAndRight(
                        content, RangeClamp.clamp(
                            content.left + dx,
                            paddingLeft - child.width,
                            paddingLeft
                        ) - content.left
                    )
                    child.left
                }
                else -> child.left
            }
        }


        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Vertical movement is always cancelled.
            return child.top
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val currentView = currentView ?: return
            val isLeft = currentView == leftView
            // For the left panel, a rightward fling opens and a leftward fling closes; the right
            // panel is the mirror. Without a fling, more than half revealed opens. For example, a
            // slow release of the right panel at 0.4 closes it.
            when {
                isLeft && xvel > minFlingVelocity -> openContent(true)
                isLeft && xvel < -minFlingVelocity -> closeContent()
                isLeft && onScreen > 0.5f -> openContent(true)
                isLeft -> closeContent()
                xvel < -minFlingVelocity -> openContent(true)
                xvel > minFlingVelocity -> closeContent()
                onScreen > 0.5f -> openContent(true)
                else -> closeContent()
            }
        }

        override fun onViewPositionChanged(
            changedView: View, left: Int, top: Int, dx: Int, dy: Int
        ) {
            val childView = contentView
            if (childView != null) {
                currentView?.let { currentView ->
                    val ratio: Float
                    if (currentView == leftView) {
                        // The revealed fraction is the gap width divided by the panel width. Here
                        // width is this layout's full width. For example, with width 400,
                        // paddingRight 0, content.right 340 and a panel 120 wide, the fraction is
                        // 0.5.
                        ratio = (childView.left - paddingLeft).toFloat() / currentView.width
                        designer.layoutSideView(
                            currentView,
                            paddingLeft,
                            childView.left,
                        )
                    } else {
                        ratio =
                            (width - paddingRight - childView.right).toFloat() / currentView.width
                        designer.layoutSideView(
                            currentView,
                            childView.right,
                            width - paddingRight,
                        )
                    }
                    // Listeners are notified, and onScreen is updated, only when the fraction
                    // actually changes.
                    if (onScreen != ratio) {
                        notifySwipe(currentView, ratio)
                    }
                }
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            dispatchDragState(state)
        }
    }

    /**
     * Fits a panel into the gap [left, right] and shows it only while that gap is wider than zero.
     * The panel held in contentView is right-aligned so it slides in with the content, and any
     * other panel is left-aligned. A left panel 100 wide, held here, with gap 0..30 sits at
     * -70..30, showing its last 30 px.
     */
    internal class ClassicDesigner {
        var contentView: View? = null

        fun layoutSideView(view: View, left: Int, right: Int) {
            view.visibility = if (right - left > 0) View.VISIBLE else View.INVISIBLE
            if (view == contentView) {
                view.layout(right - view.width, view.top, right, view.bottom)
            } else {
                view.layout(left, view.top, left + view.width, view.bottom)
            }
        }
    }

    companion object {
        /**
         * Closed, with neither the opening bit (2) nor the closing bit (4) set.
         */
        const val DEFAULT_STATE = 0
    }

    init {
        // Attributes are read only when inflated from XML, so instances built in code keep
        // swipeEdge 0 and autoClose false.
        if (attrs != null) {
            val styledAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout)
            // 索引 2: 滑动边缘; 索引 0: 是否自动关闭
            swipeEdge = styledAttrs.getInt(
                2,
                0
            )
            autoClose = styledAttrs.getBoolean(
                0,
                false
            )
            styledAttrs.recycle()
        }
    }
}
