package jalrorix.booksdk.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Settles a FlipLayoutManager on a whole spread: a fling turns to the neighbour in its direction,
 * a released drag goes to the nearer spread. Neither goes past the lock position.
 */
public class FlipSnap extends SnapHelper {
    private final RecyclerView recyclerView;

    public FlipSnap(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The flip offset is not a child position, so the fling is driven here by the distance to the
     * target spread rather than by a smooth scroller seeking a view.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof FlipLayoutManager) || Math.abs(velocityX) < recyclerView.getMinFlingVelocity()) {
            return false;
        }
        int target = findTargetSnapPosition(lm, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) {
            return false;
        }
        int dx = ((FlipLayoutManager) lm).getDistanceToPosition(target);
        if (dx == 0) {
            return false;
        }
        recyclerView.smoothScrollBy(dx, 0);
        return true;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        return new int[]{((FlipLayoutManager) lm).getDistanceToPosition(lm.getPosition(targetView)), 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        FlipLayoutManager flip = (FlipLayoutManager) lm;
        float percent = flip.getScrollPercent();
        int target = flip.getPosition();
        if (percent >= 0.5f) {
            target++;
        } else if (percent <= -0.5f) {
            target--;
        }
        return flip.findViewByPosition(honourLock(flip, target));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        FlipLayoutManager flip = (FlipLayoutManager) lm;
        if (flip.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        float percent = flip.getScrollPercent();
        int target = flip.getPosition();
        // a fling only turns on in the direction the spread is already being turned
        if (velocityX > 0 && percent > 0) {
            target++;
        } else if (velocityX < 0 && percent < 0) {
            target--;
        }
        target = Math.max(0, Math.min(target, flip.getItemCount() - 1));
        return honourLock(flip, target);
    }

    private int honourLock(FlipLayoutManager flip, int target) {
        int lock = flip.getLockPosition();
        if (lock >= 0 && flip.getPosition() <= lock && target > lock) {
            return lock;
        }
        return target;
    }
}
