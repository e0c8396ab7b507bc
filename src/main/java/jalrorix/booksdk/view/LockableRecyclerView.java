/*
 * A RecyclerView whose touch handling can be switched off with a lock flag. Its intercept check
 * keeps the start point of the active pointer and its own touch slop. It hands a move to
 * RecyclerView's interception only once the drag passes that slop along an axis the layout manager
 * can scroll. setScrollingTouchSlop keeps the local slop in step with the superclass setting.
 * While locked, both touch callbacks return false, so touches stay with children or go unconsumed.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 可锁定的 RecyclerView，锁定后不拦截也不处理触摸事件
 */

public class LockableRecyclerView extends RecyclerView {
    /**
     * Rounded start position of the tracked pointer, reset on each down and pointer-down.
     */
    private int mInitialTouchY;
    private int mInitialTouchX;
    private static final int INVALID_POINTER = -1;
    /**
     * Id of the pointer whose movement decides interception; each newly pressed pointer replaces
     * it.
     */
    private int mScrollPointerId = INVALID_POINTER;
    private int mTouchSlop;

    private boolean isLocked;

    public LockableRecyclerView(Context context) {
        this(context, null);
    }

    public LockableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two known constants change the local slop; any other value leaves it unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (isLocked)
            return false;
        final int action = MotionEventCompat.getActionMasked(e);
        final int pointerIndex;

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before truncation rounds non-negative coordinates to the nearest
                // pixel, since dx and dy are compared in whole pixels.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);

                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = MotionEventCompat.getActionIndex(e);
                mScrollPointerId = MotionEventCompat.getPointerId(e, pointerIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, pointerIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, pointerIndex) + 0.5f);

                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = MotionEventCompat.findPointerIndex(e, mScrollPointerId);

                // The tracked pointer is absent from this event, so the move is not intercepted.
                if (activePointerIndex < 0) return false;

                final int x = (int) (MotionEventCompat.getX(e, activePointerIndex) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, activePointerIndex) + 0.5f);

                // Once RecyclerView is already dragging, moves go straight to its own
                // interception.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    final LayoutManager layout = getLayoutManager();
                    final boolean canScrollHorizontally = layout.canScrollHorizontally();
                    final boolean canScrollVertically = layout.canScrollVertically();
                    // An axis starts a scroll only if the layout can scroll it, the move passes
                    // the slop along it, and it dominates the other axis unless both axes scroll.
                    // E.g. in a vertical-only layout with slop 8, dx 20 and dy 10: dy passes the
                    // slop but is smaller than dx, so children keep the gesture.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }

                    // Short-circuit: super sees the move only when the slop test passed.
                    return startScroll && super.onInterceptTouchEvent(e);

                } else {
                    return super.onInterceptTouchEvent(e);
                }
            }

            default:
                return super.onInterceptTouchEvent(e);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLocked) {
            return false;
        }

        try {
            return super.onTouchEvent(event);
        }
        //RecyclerView 内部可能抛出 IllegalArgumentException，这里吞掉
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after the caught exception; the event then counts as not handled.
        return false;
    }

    /**
     * The flag is checked on each event, so a change takes effect from the next event delivered,
     * even mid-gesture.
     */
    public void toggleLock() {
        isLocked = !isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
