/*
 * Shows the hub's reservoirs side by side in a grid made wider than the screen, with one column
 * per pool and all pools in one row. initViews takes the response passed to the constructor, or
 * else the current one from ShareInfo. It then builds the adapter and sizes the grid. refreshPools
 * later swaps in the newest response from ShareInfo, redoing the layout only when the pool count
 * changes. A tank tap opens that pool's chart, and a grid item tap opens that reservoir's
 * settings.
 */
package com.lantarel.beleaf.activity.fragment;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.HubPoolChartActivity;
import com.lantarel.beleaf.activity.ReservoirSettingActivity;
import com.lantarel.beleaf.mode.HubPoolResonse;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.utils.ShareInfo;

import com.lantarel.beleaf.base.BaseFragment;

public class BHIRealtimeFragment extends BaseFragment {
    @BindView(R.id.hgridview)
    public GridView hGridview;

    public HubResonse hubResponse;
    public ReservoirInfoAdapter adapter;

    /**
     * Leaves hubResponse null; initViews then takes the current response from ShareInfo.
     */
    public BHIRealtimeFragment() {
    }

    public BHIRealtimeFragment(HubResonse response) {
        this.hubResponse = response;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bhi_realtime;
    }

    @Override
    public void initViews() {
        if (hubResponse == null) {
            // Only the constructor that takes a response fills hubResponse. Otherwise ShareInfo's
            // current response is used.
            hubResponse = ShareInfo.getInstance().getHubResonse();
        }
        adapter = new ReservoirInfoAdapter(
                getContext(),
                hubResponse.getPool(),
                new ReservoirInfoAdapter.OnTankClickListener() {
                    @Override
                    public void onTankClick(long poolNO) {
                        Intent intent = new Intent(getContext(), HubPoolChartActivity.class);
                        // The chart screen gets the hub's serial number and the pool number
                        // reported by the adapter.
                        intent.putExtra("sn", hubResponse.getSn());
                        intent.putExtra("poolNO", poolNO);
                        startActivity(intent);
                    }
                }
        );
        hGridview.setAdapter(adapter);

        updatePoolLayout(hubResponse);

        hGridview.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the pool list of the current hubResponse. refreshPools
                        // replaces hubResponse, so taps follow the latest pools.
                        HubPoolResonse info = hubResponse.getPool().get(position);
                        Intent intent = new Intent(getContext(), ReservoirSettingActivity.class);
                        intent.putExtra("index", position);
                        intent.putExtra("tankNO", info.no);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Worked example: scaledDensity 2, widthPixels 1080 and 3 pools give itemWidth 1080 - 120 =
     * 960, itemGap 24, and a total width of 3*960 + 2*24 = 2928 px. With 0 pools the total would
     * be -24, which Math.max clamps to 0.
     */
    public final void updatePoolLayout(HubResonse hubResponse) {
        int itemCount = hubResponse.getPool().size();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int itemGap = (int) (12 * dm.scaledDensity);
        int itemWidth = (int) ((dm.widthPixels - 60 * dm.scaledDensity));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Math.max(0, itemWidth * itemCount + itemGap * (itemCount - 1)),
                ViewGroup.LayoutParams.MATCH_PARENT);
        hGridview.setLayoutParams(params);
        hGridview.setColumnWidth(itemWidth);
        hGridview.setHorizontalSpacing(itemGap);
        hGridview.setStretchMode(GridView.NO_STRETCH);
        // Setting the column count to the pool count keeps every pool in a single row.
        hGridview.setNumColumns(itemCount);
    }

    // 重新刷新水池数据。
    public void refreshPools() {
        HubResonse curResponse = ShareInfo.getInstance().getHubResonse();
        // The null check covers calls before the views are bound. Column width depends only on the
        // screen, so the layout changes only when the number of pools changes.
        if (hGridview != null && curResponse.getPool().size() != hubResponse.getPool().size()) {
            updatePoolLayout(curResponse);
        }
        hubResponse = curResponse;
        // adapter is null until initViews runs. The new response is stored either way.
        if (adapter != null) {
            adapter.setData(curResponse.getPool());
        }
    }
}
