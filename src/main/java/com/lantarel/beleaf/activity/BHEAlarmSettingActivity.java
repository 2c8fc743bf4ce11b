/*
 * Hosts the alarm configuration screen: a ViewPager of three pages (day alarm, night alarm,
 * settings) and three tab labels whose underline follows the visible page. Each resume sends a
 * getAlarmSetting command through ShareInfo. The pages are built only when an EventBus Message
 * with what 111 delivers a HubWarningConfig. A what 136 message stores that same config object
 * through the greenDAO session and resets the visible page's fragment. Tab clicks and page swipes
 * both go through highlightTab, and the bus registration opened in initData is closed in
 * onDestroy.
 */
package com.lantarel.beleaf.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.AlarmDayFragment;
import com.lantarel.beleaf.activity.fragment.AlarmNightFragment;
import com.lantarel.beleaf.activity.fragment.AlarmSettingFragment;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.utils.ShareInfo;

import alarm.list.FragmentListAdapter;
import db.AppContainer;
import app.util2.CommandFactory;
import app.util2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 警报配置页面
 */
public class BHEAlarmSettingActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.tv_dayalarm)
    public TextView tv_dayalarm;
    @BindView(R.id.tv_nightalarm)
    public TextView tv_nightalarm;
    @BindView(R.id.tv_alarmsetting)
    public TextView tv_alarmsetting;
    public FragmentListAdapter pagerAdapter;
    /**
     * Set only in case 111, and case 136 reads it, so a save result relies on a config having
     * arrived first.
     */
    public HubWarningConfig hubWarningConfig;//数据库实体类信息
    /**
     * Only onPageSelected acts, so a swipe moves the underline the same way a tab click does.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            highlightTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_bhe_alarmsetting;
    }

    @Override
    public void initData() {

        setTitle(R.string.alarmsetting);
        // Between this call and the unregister in onDestroy, posted Message events reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        mViewpager.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Positions other than 0, 1 and 2 leave all three backgrounds as they were.
     */
    public final void highlightTab(int position) {
        if (position == 0) {
            tv_dayalarm.setBackgroundResource(R.drawable.text_underline);
            tv_nightalarm.setBackground(null);
            tv_alarmsetting.setBackground(null);

        } else if (position == 1) {
            tv_dayalarm.setBackground(null);
            tv_nightalarm.setBackgroundResource(R.drawable.text_underline);
            tv_alarmsetting.setBackground(null);

        } else if (position == 2) {
            tv_dayalarm.setBackground(null);
            tv_nightalarm.setBackground(null);
            tv_alarmsetting.setBackgroundResource(R.drawable.text_underline);

        }

    }

    @Override
    public void onDestroy() {
        // EventBus keeps a reference to each registered subscriber, so skipping this would keep
        // the destroyed activity reachable and still receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery runs this on the UI thread, which the pager, view and fragment calls below
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        switch (event.what) {

            // 收到报警配置
            case 111:
                hubWarningConfig = (HubWarningConfig) event.obj;
                FragmentManager fm = getSupportFragmentManager();
                // List order fixes the page indexes: 0 day, 1 night, 2 settings, matching
                // highlightTab, onViewClick and the casts in case 136; all three fragments share
                // one config object.
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(new AlarmDayFragment(hubWarningConfig));
                fragments.add(new AlarmNightFragment(hubWarningConfig));
                fragments.add(new AlarmSettingFragment(hubWarningConfig));
                pagerAdapter = new FragmentListAdapter(fm, fragments);
                // Read before setAdapter so a refresh keeps the user's tab, e.g. a config arriving
                // while on page 2 reopens page 2 with no scroll animation (false).
                int currentPage = mViewpager.getCurrentItem();
                mViewpager.setAdapter(pagerAdapter);
                mViewpager.setCurrentItem(currentPage, false);
                highlightTab(currentPage);
                break;
            // 保存成功
            case 136:

                ToastHelper.showResToast(this, R.string.savetip);
                // sn comes from the hub response held by ShareInfo and is set before
                // insertOrReplace writes the row.
                hubWarningConfig.setSn(ShareInfo.getInstance().getHubResonse().getSn());
                AppContainer.getInstance().getDaoSession().getHubWarningConfigDao().insertOrReplace(hubWarningConfig);
                // Only the fragment on the visible page is told to reset; pagerAdapter exists only
                // after case 111 has run.
                int position1 = mViewpager.getCurrentItem();
                if (position1 == 0) {
                    AlarmDayFragment alarmDayFragment = (AlarmDayFragment) pagerAdapter.getFragment(0);
                    alarmDayFragment.onValueChanged(false);

                } else if (position1 == 1) {
                    AlarmNightFragment alarmNightFragment = (AlarmNightFragment) pagerAdapter.getFragment(1);
                    alarmNightFragment.onStateChanged(false);


                } else if (position1 == 2) {
                    AlarmSettingFragment alarmSettingFragment = (AlarmSettingFragment) pagerAdapter.getFragment(2);
                    alarmSettingFragment.onFlagChanged(false);

                }
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Until a case-111 message arrives, the ViewPager has no adapter and shows no pages.
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getAlarmSetting"));

    }

    @OnClick({R.id.tv_dayalarm, R.id.tv_nightalarm, R.id.tv_alarmsetting})
    public void onViewClick(View view) {
        // Unknown ids return early, so the pager is never moved to a default page.
        int position = 0;
        switch (view.getId()) {

            case R.id.tv_dayalarm:
                position = 0;
                break;
            case R.id.tv_nightalarm:
                position = 1;
                break;
            case R.id.tv_alarmsetting:
                position = 2;
                break;
            default:
                return;
        }

        // Called directly as well as through onPageSelected, because tapping the tab of the
        // current page does not fire onPageSelected.
        highlightTab(position);
        mViewpager.setCurrentItem(position);

    }


}
