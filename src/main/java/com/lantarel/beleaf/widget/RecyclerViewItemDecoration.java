/*
 * Adds spacing around the items of a two-column RecyclerView, choosing the side gaps by whether an
 * item's adapter position is even or odd.
 */
package com.lantarel.beleaf.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//两列布局：按位置奇偶设置左右间距
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;
    private int pos;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = space;
        pos = parent.getChildAdapterPosition(view);
        // With space 16, an even item gets 16 on the left and 8 on the right, and an odd item the
        // reverse, so neighbouring columns meet with an 8 + 8 = 16 gap.
        if(pos%2==0){
            outRect.left = space;
            outRect.right = space/2;
        }
        if(pos%2==1){
            outRect.left = space/2;
            outRect.right = space;
        }
    }
}
