package com.lantarel.beleaf.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import y5.a_2;

public class CombineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public a_2<?,?,?> adapter = null;
    public GridLayoutManager layoutManager = null;

    public CombineSpanSizeLookup(a_2<?,?,?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the number of span occupied by the item at <code>position</code>.
     *
     * @param position The adapter position of the item
     * @return The number of spans occupied by the item at the provided position
     */
    @Override
    public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        // Types 101 and 104 take four spans whatever the span count. GridLayoutManager throws when
        // an item needs more spans than the grid has, so the span count must be at least four.
        if (viewType == 101 || viewType == 104) {
            return 4;
        }
        
        // 如果当前item为header或footer，则占用全部列。
        if (adapter.l(position) || adapter.j(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }


}
