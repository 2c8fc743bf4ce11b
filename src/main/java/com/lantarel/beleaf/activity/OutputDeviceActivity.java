/*
 * A GeneralDeviceActivity that only swaps in the activity_output layout, keeps the inherited
 * initData and ignores data refreshes.
 */
package com.lantarel.beleaf.activity;

import com.lantarel.beleaf.R;

public class OutputDeviceActivity extends GeneralDeviceActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_output;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDataRefreshed() {

    }

}
