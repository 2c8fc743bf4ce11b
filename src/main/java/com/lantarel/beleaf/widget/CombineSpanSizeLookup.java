package com.lantarel.beleaf.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

public class CombineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public SectionedRecyclerViewAdapter<?,?,?> adapter = null;
    public GridLayoutManager layoutManager = null;

    public CombineSpanSizeLookup(SectionedRecyclerViewAdapter<?,?,?> adapter, GridLayoutManager layoutManager) {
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
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }


}
