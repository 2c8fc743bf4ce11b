/*
 * Places adapter items in a paged grid from one scroll offset in pixels along the scroll axis, and
 * rebuilds the visible children from scratch in fill on every layout pass and scroll step. The
 * page arithmetic (page size, nearest page, distance to a page, fling target) is public so that
 * PagerGridSnapHelper and page-stepping callers can use it. PageListener hears when the page count
 * or the nearest page changes. The RecyclerView is captured when the manager is attached, and
 * smoothScrollToPage does nothing until then.
 */
package com.lantarel.beleaf.widget.pageRecyclerView;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, filled row by row. Pages follow each other to the
 * right (HORIZONTAL) or downwards (VERTICAL); each page is as large as the RecyclerView's
 * content area, and each cell (including item decorations) is 1/columns by 1/rows of it.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Pixels scrolled from the start of page 0; scrollBy and onLayoutChildren keep it between 0
     * and getMaxOffset.
     */
    private int offset;
    /**
     * -1 means nothing reported yet, so the first layout always tells the listener the page count,
     * even when that count is 0.
     */
    private int pageCount = -1;
    /**
     * -1 also stands for "no items", so emptying the adapter and filling it again reports page 0
     * anew.
     */
    private int currentPage = -1;
    private RecyclerView recyclerView;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    public int getPageCount() {
        // Ceiling division: 9 items on a 2x4 grid give (9 + 7) / 8 = 2 pages, and 0 items give 0.
        return (getItemCount() + rows * columns - 1) / (rows * columns);
    }

    /** Width (horizontal) or height (vertical) of one page in pixels. */
    public int getPageSize() {
        return orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getPageOfPosition(int position) {
        return position / (rows * columns);
    }

    /** The page that covers most of the view at the current scroll offset. */
    public int getNearestPage() {
        int size = getPageSize();
        // Rounds the offset to the closest page start: with 1000 px pages, offset 1499 gives (1499
        // + 500) / 1000 = 1 and offset 1500 gives 2.
        return size <= 0 ? 0 : (offset + size / 2) / size;
    }

    /** Scroll distance {dx, dy} that brings the given page exactly into view. */
    public int[] getDistanceToPage(int page) {
        // Negative when the page lies before the current offset, which scrolls backwards.
        int distance = page * getPageSize() - offset;
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /** The page a fling with the given velocity ends on: the next one in its direction. */
    public int getFlingTargetPage(int velocityX, int velocityY) {
        int velocity = orientation == HORIZONTAL ? velocityX : velocityY;
        // At least 1, so the divisions below cannot divide by zero before the view has a size.
        int size = Math.max(getPageSize(), 1);
        // Forward goes to the page after the one the offset starts in; backward goes to the page
        // before the last one the offset reaches into. With size 1000 and offset 1200, forward
        // gives 2 and backward gives (1200 + 999) / 1000 - 1 = 1. At offset 1000 exactly, backward
        // gives 0.
        int page = velocity > 0 ? offset / size + 1 : (offset + size - 1) / size - 1;
        // Clamped to existing pages. With no items, getPageCount() - 1 is -1, and the outer max
        // turns that into page 0.
        return Math.max(0, Math.min(page, getPageCount() - 1));
    }

    public void smoothScrollToPage(int page) {
        // Targets outside 0..getPageCount()-1 are dropped here, which is what stops nextPage and
        // prePage at the first and last page.
        if (recyclerView == null || page < 0 || page >= getPageCount()) {
            return;
        }
        int[] distance = getDistanceToPage(page);
        recyclerView.smoothScrollBy(distance[0], distance[1]);
    }

    public void nextPage() {
        smoothScrollToPage(getNearestPage() + 1);
    }

    public void prePage() {
        smoothScrollToPage(getNearestPage() - 1);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps straight to the start of the page that holds the position; the next layout clamps
        // the offset if it is past the end.
        offset = getPageOfPosition(position) * getPageSize();
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the real layout pass places children; the pre-layout pass is left empty.
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
        } else {
            // Re-clamps because items may have been removed, or the view may have shrunk, since
            // the offset was last set.
            offset = Math.max(0, Math.min(offset, getMaxOffset()));
            fill(recycler);
        }
        int count = getPageCount();
        // Notifies only on a change; the value handed to onPageSizeChanged is the number of pages.
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
        updateCurrentPage();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrentPage();
        }
    }

    private int getMaxOffset() {
        return Math.max(0, (getPageCount() - 1) * getPageSize());
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // At either end the consumed distance is smaller than delta, and that tells RecyclerView
        // the scroll reached an edge.
        int newOffset = Math.max(0, Math.min(offset + delta, getMaxOffset()));
        int consumed = newOffset - offset;
        offset = newOffset;
        fill(recycler);
        return consumed;
    }

    private void updateCurrentPage() {
        // -1 with no items, and the listener is not called for it.
        int page = getItemCount() == 0 ? -1 : getNearestPage();
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null && page >= 0) {
                pageListener.onPageSelect(page);
            }
        }
    }

    /** Lays out again every item whose cell overlaps the visible page area. */
    private void fill(RecyclerView.Recycler recycler) {
        // Every child is scrapped first and only the cells that overlap the visible area are added
        // back, so each scroll step loops once over all items.
        detachAndScrapAttachedViews(recycler);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int cellWidth = contentWidth / columns;
        int cellHeight = contentHeight / rows;
        int perPage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage;
            // Row-major within a page: on 2 rows by 4 columns, item 13 is page 1, row (13 % 8) / 4
            // = 1, column 13 % 4 = 1.
            int row = (i % perPage) / columns;
            int column = i % columns;
            int left = column * cellWidth;
            int top = row * cellHeight;
            if (orientation == HORIZONTAL) {
                // The page origin moves by whole content widths (or heights) and then back by the
                // offset, in content coordinates with no padding yet.
                left += page * contentWidth - offset;
            } else {
                top += page * contentHeight - offset;
            }
            // Skips cells that lie wholly outside the content rectangle; cells that are partly
            // visible during a scroll are still laid out.
            if (left >= contentWidth || left + cellWidth <= 0 || top >= contentHeight || top + cellHeight <= 0) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            Rect insets = new Rect();
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The child is measured exactly to its cell minus decorations and margins, and never
            // below 0.
            int width = cellWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
            int height = cellHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
            // Padding is added only after the visibility test, which works in content coordinates.
            left += getPaddingLeft();
            top += getPaddingTop();
            // The full cell is passed, so the decorations and margins end up inside it.
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
        // What is left in scrap belongs to items now off screen. The loop walks a copy because
        // recycling a scrapped view takes it out of the scrap list.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * onPageSelect gets the nearest page after a layout or when scrolling goes idle;
     * onPageSizeChanged gets the page count.
     */
    public interface PageListener {
        void onPageSelect(int pageIndex);

        void onPageSizeChanged(int pageSize);
    }
}
