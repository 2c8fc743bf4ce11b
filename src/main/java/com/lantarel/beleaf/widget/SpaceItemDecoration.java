/*
 * Gives every RecyclerView item the same four pixel offsets whatever its position, so facing
 * offsets add up between neighbours. The constructor takes them in top, left, bottom, right order.
 */
package com.lantarel.beleaf.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Description  : RecyclerView间距.</p>
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    // 边的各个方向上的间距
    private final int leftMargin, rightMargin, topMargin, bottomMargin;

    public SpaceItemDecoration(int topMargin, int leftMargin, int bottomMargin, int rightMargin) {
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
        this.bottomMargin = bottomMargin;
        this.rightMargin = rightMargin;
    }

    /**
     * Overwrites whatever the superclass set: with 8 top and 8 bottom, two stacked items sit 16
     * pixels apart.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = topMargin;
        outRect.left = leftMargin;
        outRect.bottom = bottomMargin;
        outRect.right = rightMargin;

    }

}
