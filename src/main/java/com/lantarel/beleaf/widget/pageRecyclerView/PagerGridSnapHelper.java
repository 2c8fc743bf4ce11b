package com.lantarel.beleaf.widget.pageRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling moves one page in its direction, and a
 * drag that stops between pages settles on the page that covers most of the view.
 */
public class PagerGridSnapHelper extends SnapHelper {
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (!(lm instanceof PagerGridLayoutManager)) {
            return false;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) lm;
        manager.smoothScrollToPage(manager.getFlingTargetPage(velocityX, velocityY));
        return true;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.getDistanceToPage(manager.getPageOfPosition(manager.getPosition(targetView)));
    }

    /** Any attached item of the nearest page; its page decides the snap distance. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getNearestPage();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPageOfPosition(manager.getPosition(child)) == page) {
                return child;
            }
        }
        return null;
    }

    /** Flings are handled in onFling, so the default fling path is never used. */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }
}
