/*
 * Shows two LightLineFragment pages in a ViewPager under two text tabs and keeps the underlined
 * tab in step with the current page. Every page change, from a swipe or a tab tap, goes through
 * pageChangeListener, which underlines the tab and sends a "getLine1" or "getLine2" command
 * through ShareInfo. initData must run first, since it installs the adapter and listener and
 * applies the starting page from the "index" intent extra.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.LightLineFragment;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.utils.ShareInfo;

import java.util.ArrayList;
import java.util.List;

import alarm.list.FragmentListAdapter;
import app.util2.CommandFactory;

public class LightActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    @BindView(R.id.tv_line1)
    public TextView tv_line1;

    @BindView(R.id.tv_line2)
    public TextView tv_line2;

    /**
     * Page index read from the "index" extra in initData; 0 when the extra is absent.
     */
    public int selectedIndex = 0;
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            highlightTab(position);
            if (position == 0) {
                ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getLine1"));
            } else {
                ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getLine2"));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_light;
    }

    @Override
    public void initData() {
        setTitle(R.string.lightsetpoint);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = new ArrayList<>();
        // List order fixes page order: the FALSE fragment is page 0 under tv_line1, the TRUE
        // fragment is page 1 under tv_line2.
        LightLineFragment line1Fragment = new LightLineFragment(Boolean.FALSE);
        fragmentList.add(line1Fragment);
        LightLineFragment line2Fragment = new LightLineFragment(Boolean.TRUE);
        fragmentList.add(line2Fragment);
        FragmentListAdapter adapter = new FragmentListAdapter(fm, fragmentList);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(pageChangeListener);

        selectedIndex = getIntent().getIntExtra("index", 0);
        // Highlighted directly because ViewPager does not report onPageSelected when the requested
        // item is already current, as with index 0 on a fresh pager.
        highlightTab(selectedIndex);
        mViewpager.setCurrentItem(selectedIndex);
    }

    /**
     * Index 0 underlines tv_line1; any other value underlines tv_line2, and the other tab's
     * background is cleared.
     */
    public final void highlightTab(int index) {
        if (index == 0) {
            tv_line1.setBackgroundResource(R.drawable.text_underline);
            tv_line2.setBackground(null);
        } else {
            tv_line1.setBackground(null);
            tv_line2.setBackgroundResource(R.drawable.text_underline);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_line1, R.id.tv_line2, R.id.iv_notify, R.id.iv_setting, R.id.iv_toolbar_home})
    public void onViewClick(View view) {
        int id = view.getId();
        int index;
        // Notify, setting and home clicks are bound to this method too but fall to default and do
        // nothing here.
        switch (id) {
            case R.id.tv_line1:
                index = 0;
                break;
            case R.id.tv_line2:
                index = 1;
                break;
            default:
                return;
        }
        highlightTab(index);
        // If the page actually changes, the listener repeats the highlight and sends the matching
        // get command.
        mViewpager.setCurrentItem(index);
    }

}
