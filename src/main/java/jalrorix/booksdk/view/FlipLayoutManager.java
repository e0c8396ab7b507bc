package jalrorix.booksdk.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the spreads on top of each other, each filling the list, and turns them like book pages:
 * the horizontal scroll offset is the turn. The spread at rest (the position) is the foreground
 * FlipCard; scrolling forward turns it from the right edge (positive percent) over the next
 * spread, scrolling back turns it from the left edge (negative percent) over the previous one.
 * A lock position stops forward turning a little past that spread.
 */
public class FlipLayoutManager extends RecyclerView.LayoutManager {
    /**
     * How far past the lock position a forward turn may go, as a part of one spread.
     */
    private static final float LOCK_OVERSCROLL = 0.3f;

    private int position;
    private int offset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int lockPosition = -1;
    private int lastWidth;

    public FlipLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    /**
     * The spread at rest, or being turned away from.
     */
    public int getPosition() {
        return position;
    }

    /**
     * How far the current spread is turned: 0 at rest, towards 1 turning to the next spread and
     * towards -1 turning back to the previous one.
     */
    public float getScrollPercent() {
        int width = getSpreadWidth();
        return width == 0 ? 0 : (offset - position * width) * 1f / width;
    }

    /**
     * -1 unlocks.
     */
    public void setLockPosition(int lockPosition) {
        this.lockPosition = lockPosition;
    }

    int getLockPosition() {
        return lockPosition;
    }

    private int getSpreadWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Pixels to scroll from the current offset to rest on the given spread.
     */
    int getDistanceToPosition(int target) {
        return target * getSpreadWidth() - offset;
    }

    private int getMaxOffset() {
        int width = getSpreadWidth();
        int max = Math.max(0, getItemCount() - 1) * width;
        if (lockPosition >= 0 && position <= lockPosition) {
            max = Math.min(max, lockPosition * width + (int) (width * LOCK_OVERSCROLL));
        }
        return max;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            position = 0;
            offset = 0;
            return;
        }
        int width = getSpreadWidth();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            position = pendingPosition;
            pendingPosition = RecyclerView.NO_POSITION;
            offset = position * width;
        } else if (width != lastWidth) {
            // a new size settles on the current spread
            offset = position * width;
        }
        lastWidth = width;
        if (position > count - 1) {
            position = count - 1;
            offset = position * width;
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getSpreadWidth();
        if (getItemCount() == 0 || width == 0) {
            return 0;
        }
        int newOffset = Math.max(0, Math.min(offset + dx, getMaxOffset()));
        int consumed = newOffset - offset;
        offset = newOffset;
        // the spread at rest follows the offset once a whole spread is turned
        while (offset - position * width >= width) {
            position++;
        }
        while (position * width - offset >= width) {
            position--;
        }
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int target) {
        if (target < 0 || target >= getItemCount()) {
            return;
        }
        pendingPosition = target;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int target) {
        if (target < 0 || target >= getItemCount()) {
            return;
        }
        recyclerView.smoothScrollBy(getDistanceToPosition(target), 0);
    }

    /**
     * Lays out the spread at rest and, while it turns, the one it turns to beneath it; every other
     * view goes back to the recycler.
     */
    private void fill(RecyclerView.Recycler recycler) {
        float percent = getScrollPercent();
        detachAndScrapAttachedViews(recycler);
        if (percent > 0 && position + 1 < getItemCount()) {
            layoutSpread(recycler, position + 1, false, percent);
        } else if (percent < 0 && position > 0) {
            layoutSpread(recycler, position - 1, false, percent);
        }
        layoutSpread(recycler, position, true, percent);
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void layoutSpread(RecyclerView.Recycler recycler, int pos, boolean foreground, float percent) {
        View view = recycler.getViewForPosition(pos);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (view instanceof FlipCard) {
            ((FlipCard) view).setState(foreground, percent);
            view.invalidate();
        }
    }
}
