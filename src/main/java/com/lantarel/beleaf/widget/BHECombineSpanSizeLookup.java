/*
 * Supplies per-position span widths to a GridLayoutManager from a sectioned adapter: fixed widths
 * for three view types, the full row for section headers and footers, and one column for
 * everything else.
 */
package com.lantarel.beleaf.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

public class BHECombineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public SectionedRecyclerViewAdapter<?, ?, ?> adapter = null;
	public GridLayoutManager layoutManager = null;

	public BHECombineSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}

	@Override
	public int getSpanSize(int position) {
		// The view-type checks run before the header/footer check, so a header or footer reporting
		// type 101, 104 or 105 gets 2 or 1 spans instead of the full row.
		int viewType = adapter.getItemViewType(position);
		if (viewType == 101 || viewType == 104) {
			return 2;
		}
		if (viewType == 105) {
			return 1;
		}

		if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
			return layoutManager.getSpanCount();
		}
		return 1;
	}
}
