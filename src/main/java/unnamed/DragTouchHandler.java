/*
 * Follows one active pointer through touch events and turns its movement into drags and flings of
 * a zoomable image. Move events past the touch slop translate the attacher's support matrix and
 * decide whether the parent view may take over the gesture at scroll edges. An up event that is
 * fast enough starts a fling, bounded by how far the displayed image overhangs the view. Drags
 * pause while the ScaleGestureDetector reports a scale in progress. The pointer id, last position
 * and velocity tracker persist between calls, so events must arrive in their natural order,
 * starting with a down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.chrisbanes.photoview.PhotoView;

public final class DragTouchHandler {
    /**
     * Id of the pointer being followed, or -1 when no gesture is active.
     */
    public int activePointerId;
    /**
     * Index of activePointerId in the latest event, recomputed at the end of every onTouchEvent
     * call; it can be -1, which makes the indexed getX/getY calls throw and fall back to the first
     * pointer.
     */
    public int activePointerIndex;
    /**
     * Becomes true once movement since the down point reaches touchSlop, and stays true until the
     * next down event resets it.
     */
    public boolean isDragging;
    public float lastX;
    public float lastY;
    /**
     * Minimum fling speed in pixels per second, scaled for the display and compared against the
     * faster axis on up.
     */
    public final float minFlingVelocity;
    public final ZoomAttacher$DragListener listener;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Distance in pixels a pointer must move before a drag starts.
     */
    public final float touchSlop;
    /**
     * Obtained on down and recycled and set to null on up or cancel, so every use checks it for
     * null.
     */
    public VelocityTracker velocityTracker;

    public DragTouchHandler(Context context, ZoomAttacher$DragListener dragListener) {
        this.activePointerId = -1;
        this.activePointerIndex = 0;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.listener = dragListener;
        ScaleGestureCallback scaleListener = new ScaleGestureCallback(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 strips the pointer index bits, leaving the action code: 0 down, 1 up, 2
        // move, 3 cancel, 6 secondary pointer up; any other action only refreshes
        // activePointerIndex.
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.activePointerId = motionEvent.getPointerId(0);
                VelocityTracker tracker = VelocityTracker.obtain();
                this.velocityTracker = tracker;
                if (tracker != null) {
                    tracker.addMovement(motionEvent);
                }
                // The index still comes from the previous event, so a stale or -1 index throws and
                // the try falls back to the first pointer's coordinates.
                try {
                    this.lastX = motionEvent.getX(this.activePointerIndex);
                } catch (Exception ignored) {
                    this.lastX = motionEvent.getX();
                }
                try {
                    this.lastY = motionEvent.getY(this.activePointerIndex);
                } catch (Exception ignored) {
                    this.lastY = motionEvent.getY();
                }
                this.isDragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // A fling is considered only after a real drag; a tap that never crossed the slop
                // just recycles the tracker below.
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        this.lastX = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception ignored) {
                        this.lastX = motionEvent.getX();
                    }
                    try {
                        this.lastY = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception ignored) {
                        this.lastY = motionEvent.getY();
                    }
                    this.velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give velocities in pixels per second, the same unit as
                    // minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // Only the faster axis is tested; for example, velocities of -50 and 900 with
                    // a minimum of 150 start a fling.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ZoomAttacher attacher = this.listener.this$0;
                        PhotoView photoView = attacher.imageView;
                        ZoomAttacher.FlingTask flingTask = attacher.new FlingTask(photoView.getContext());
                        attacher.currentFling = flingTask;
                        // Padding is subtracted so the fling bounds use only the area the image is
                        // drawn in.
                        int width = (photoView.getWidth() - photoView.getPaddingLeft()) - photoView.getPaddingRight();
                        int height = (photoView.getHeight() - photoView.getPaddingTop()) - photoView.getPaddingBottom();
                        // Velocities are negated because the scroller works in the offset
                        // -rect.left, which grows as the finger moves left.
                        int velocityX = (int) (-xVelocity);
                        int velocityY = (int) (-yVelocity);
                        attacher.cancelFling();
                        Matrix drawMatrix = attacher.getDrawMatrix();
                        RectF rectF = attacher.displayRect;
                        Drawable drawable = photoView.getDrawable();
                        // The display rect is the drawable's intrinsic bounds mapped through the
                        // current draw matrix; without a drawable no fling range is set, yet the
                        // task is still posted.
                        if (drawable != null) {
                            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawMatrix.mapRect(rectF);
                        } else {
                            rectF = null;
                        }
                        if (rectF != null) {
                            // The offset is how far the image's left edge sits left of the view.
                            // For example, a rect 1500 wide in a 1000-wide view gives a range of 0
                            // to 500, and with left at -200, startX is 200.
                            int startX = Math.round(-rectF.left);
                            float viewWidth = width;
                            int maxX;
                            int minX;
                            // When the image fits within the view, min and max both collapse to
                            // the current offset, so that axis cannot move.
                            if (viewWidth < rectF.width()) {
                                maxX = Math.round(rectF.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rectF.top);
                            float viewHeight = height;
                            int maxY;
                            int minY;
                            if (viewHeight < rectF.height()) {
                                maxY = Math.round(rectF.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingTask.currentX = startX;
                            flingTask.currentY = startY;
                            // The fling is skipped only when both axes already sit at their
                            // maximum offset.
                            if (startX != maxX || startY != maxY) {
                                flingTask.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // Posted whether or not the scroller was started, so the task runs on the
                        // view's thread either way.
                        photoView.post(attacher.currentFling);
                    }
                }
                VelocityTracker upTracker = this.velocityTracker;
                if (upTracker != null) {
                    upTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 2:
                float x;
                try {
                    x = motionEvent.getX(this.activePointerIndex);
                } catch (Exception ignored) {
                    x = motionEvent.getX();
                }
                float y;
                try {
                    y = motionEvent.getY(this.activePointerIndex);
                } catch (Exception ignored) {
                    y = motionEvent.getY();
                }
                // Deltas are measured from the last position used by a drag; before the drag
                // starts lastX/lastY stay at the down point, so the slop is measured from there.
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    // Uses straight-line distance: moving 3 pixels across and 4 down gives 5,
                    // which starts a drag when touchSlop is 5 or less.
                    this.isDragging = Math.sqrt((double) ((dy * dy) + (dx * dx))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    ZoomAttacher attacher = this.listener.this$0;
                    DragTouchHandler handler = attacher.dragHandler;
                    boolean withinEdges = false;
                    // During a scale no translation is applied, but lastX/lastY still advance
                    // below, so the image does not jump when scaling ends.
                    if (!handler.scaleDetector.isInProgress()) {
                        attacher.suppMatrix.postTranslate(dx, dy);
                        attacher.checkAndDisplayMatrix();
                        ViewParent parent = attacher.imageView.getParent();
                        if (attacher.allowParentInterceptOnEdge && !handler.scaleDetector.isInProgress() && !attacher.blockParentIntercept) {
                            // The parent may intercept only once the drag reaches a scroll edge.
                            int horizontalEdge = attacher.horizontalScrollEdge;
                            // withinEdges stays false, releasing the gesture to the parent, when
                            // horizontalScrollEdge is 2, when it is 0 and dx is at least 1, when
                            // it is 1 and dx is at most -1, or when the same holds for the
                            // vertical edge and dy; for example, edge 0 with dx 3 releases, while
                            // edge 0 with dx -3 keeps the drag.
                            if (horizontalEdge != 2 && ((horizontalEdge != 0 || dx < 1.0f) && (horizontalEdge != 1 || dx > -1.0f))) {
                                int verticalEdge = attacher.verticalScrollEdge;
                                if ((verticalEdge != 0 || dy < 1.0f) && (verticalEdge != 1 || dy > -1.0f)) {
                                    withinEdges = true;
                                }
                            }
                            if (!withinEdges && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            // When edge release is off or blocked, the image keeps the gesture and
                            // the parent is told not to intercept.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker moveTracker = this.velocityTracker;
                    if (moveTracker != null) {
                        moveTracker.addMovement(motionEvent);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                VelocityTracker cancelTracker = this.velocityTracker;
                if (cancelTracker != null) {
                    cancelTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            // The lifted pointer's index comes from bits 8 to 15 of the action. If it is the
            // tracked pointer, tracking moves to index 1 when index 0 lifts and to index 0
            // otherwise, and the last position resets to that pointer so the next move causes no
            // jump.
            case 6:
                int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                    this.lastX = motionEvent.getX(newPointerIndex);
                    this.lastY = motionEvent.getY(newPointerIndex);
                    break;
                }
                break;
        }
        // -1 is mapped to 0 so findPointerIndex always gets a real id; if that id is absent from
        // the event, the index becomes -1.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId);
    }
}
