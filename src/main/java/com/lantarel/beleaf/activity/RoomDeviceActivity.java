/*
 * Shows one hub, taken from the ShareInfo singleton, as a two-page ViewPager: a realtime page at
 * index 0 and a device-list page at index 1, with the BHE or BHI fragment pair chosen by the hub's
 * type. Header views show the hub's model, name, day/night icon, maintenance icon and clock. Data
 * arrives asynchronously. requestDeviceList and the rename dialog send commands through ShareInfo,
 * and EventBus Message events handled on the main thread in onMessageEvent update the badge, the
 * device page or the title. A Timer re-requests the device list while the device tab is selected,
 * and onDestroy unregisters from EventBus and cancels the timer.
 */
package com.lantarel.beleaf.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import alarm.list.FragmentListAdapter;

import app.util2.AppExitHelper;
import app.util2.CommandFactory;
import app.util2.DialogUtils;
import app.util2.TimeZoneUtil;
import app.util2.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.BHEDeviceFragment;
import com.lantarel.beleaf.activity.fragment.BHERealtimeFragment;
import com.lantarel.beleaf.activity.fragment.BHIDeviceFragment;
import com.lantarel.beleaf.activity.fragment.BHIRealtimeFragment;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubSubDeviceName;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.mode.HubWarningDao;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.UpdateTimeTextView;

import db.AppContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class RoomDeviceActivity extends BaseActivity {
    /**
     * Last device list received by onMessageEvent; it stays null until the first HubDeviceList
     * event arrives.
     */
    public HubDeviceList deviceList;
    /**
     * The hub currently shown; it is re-read from ShareInfo in initData and again in reloadData.
     */
    public HubResonse hubDevice;
    @BindView(R.id.iv_daynight)
    public ImageView iv_daynight;
    @BindView(R.id.iv_repair)
    public ImageView iv_repair;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    public Timer refreshTimer;
    @BindView(R.id.tc_device_time)
    public UpdateTimeTextView tc_device_time;
    /**
     * 0 for the realtime tab and 1 for the device tab. selectTab uses it as the fragment index to
     * cast, and the timer task checks it before polling.
     */
    public int tabIndex = 0;
    @BindView(R.id.tv_badge)
    public TextView tv_badge;
    @BindView(R.id.tv_device)
    public TextView tv_device;
    @BindView(R.id.tv_realtime)
    public TextView tv_realtime;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * True until the first onResume clears it, so only later resumes call reloadData.
     */
    public Boolean firstResume = Boolean.TRUE;
    /**
     * Filled once in initData in a fixed order. Every cast in this class expects the realtime
     * fragment at 0 and the device fragment at 1, of the class that matches isBHE.
     */
    public List<Fragment> fragments = new ArrayList();
    /**
     * Keeps the tab underline and tabIndex in step when the user swipes between pages instead of
     * tapping a tab.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            RoomDeviceActivity.this.selectTab(position);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_device;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives nothing before
        // this call.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        this.hubDevice = ShareInfo.getInstance().getHubResonse();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The hub type picks both fragment classes. The casts in selectTab, reloadData and
        // onMessageEvent choose between the same classes by calling isBHE again.
        if (this.hubDevice.isBHE()) {
            this.fragments.add(new BHERealtimeFragment(this.hubDevice));
            this.fragments.add(new BHEDeviceFragment());
        } else {
            this.fragments.add(new BHIRealtimeFragment(this.hubDevice));
            this.fragments.add(new BHIDeviceFragment());
        }
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(supportFragmentManager, this.fragments);
        this.mViewpager.setAdapter(fragmentListAdapter);
        this.mViewpager.addOnPageChangeListener(this.pageChangeListener);
        updateHeader();
        // java.util.Timer runs the task on its own background thread, first 5000 ms after
        // scheduling and then every 10000 ms, for example at 5 s, 15 s and 25 s.
        this.refreshTimer = new Timer();
        // Periodically refresh the device list while the device tab is shown and this screen is on top.
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Both checks must pass. While the realtime tab is selected, or while another
                // activity is on top, no request is sent.
                if (RoomDeviceActivity.this.tabIndex == 1 && AppExitHelper.isTopActivity(RoomDeviceActivity.this, RoomDeviceActivity.class.getName())) {
                    RoomDeviceActivity.this.requestDeviceList();
                }
            }
        }, 5000L, 10000L);
    }

    public final void updateBadge() {
        // Counts the stored warnings for this hub's serial number that are not yet read. Any count
        // above zero shows the badge; zero hides it with INVISIBLE, which keeps its layout space.
        if (AppContainer.getInstance().getDaoSession().getHubWarningDao().queryBuilder().where(HubWarningDao.Properties.Sn.eq(this.hubDevice.getSn()), HubWarningDao.Properties.IsReaded.eq(Boolean.FALSE)).count() > 0) {
            this.tv_badge.setVisibility(View.VISIBLE);
        } else {
            this.tv_badge.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick
    public void onViewClick(View view) {
        Intent intent;
        int id = view.getId();
        // Dispatches by view id. The realtime and device tabs switch pages, the home icon finishes
        // the activity, the notify icon opens HubAlarmActivity, the setting and repair icons both
        // open HubSettingActivity, and any other id does nothing.
        if (id != R.id.tv_realtime) {
            if (id != R.id.tv_device) {
                if (id != R.id.iv_toolbar_home) {
                    if (id == R.id.iv_notify) {
                        intent = new Intent(this, HubAlarmActivity.class);
                    } else if (id == R.id.iv_setting || id == R.id.iv_repair) {
                        intent = new Intent(this, HubSettingActivity.class);
                    } else {
                        return;
                    }
                    startActivity(intent);
                    return;
                }
                finish();
            } else {
                // Tapping the device tab also requests a fresh list right away instead of waiting
                // for the next timer tick.
                selectTab(1);
                this.mViewpager.setCurrentItem(1);
                requestDeviceList();
            }
        } else {
            selectTab(0);
            this.mViewpager.setCurrentItem(0);
        }
    }

    /**
     * Sets tabIndex, moves the underline to the chosen tab and refreshes the fragment at that
     * index. When setCurrentItem in onViewClick actually changes the page, onPageSelected calls
     * this method a second time.
     */
    public final void selectTab(int pos) {
        this.tabIndex = pos;
        if (pos == 0) {
            this.tv_realtime.setBackgroundResource(R.drawable.text_underline);
            this.tv_device.setBackground(null);
            // For BHE the realtime fragment is refreshed through refreshOnUiThread; for BHI its
            // onResume is called directly.
            if (this.hubDevice.isBHE()) {
                ((BHERealtimeFragment) this.fragments.get(this.tabIndex)).refreshOnUiThread();
                return;
            }
            ((BHIRealtimeFragment) this.fragments.get(this.tabIndex)).onResume();
        } else {
            this.tv_realtime.setBackground(null);
            this.tv_device.setBackgroundResource(R.drawable.text_underline);
            if (this.hubDevice.isBHE()) {
                ((BHEDeviceFragment) this.fragments.get(this.tabIndex)).onResume();
            } else {
                ((BHIDeviceFragment) this.fragments.get(this.tabIndex)).onResume();
            }
        }
    }

    public final void updateHeader() {
        ((TextView) findViewById(R.id.tv_type_name)).setText(this.hubDevice.getModel());
        setTitleText(this.hubDevice.getName());
        if (this.hubDevice.isBHE()) {
            this.iv_daynight.setVisibility(View.VISIBLE);
            // Only the day/night values 0 (sun) and 1 (moon) set an icon; any other value leaves
            // the previous image in place.
            if (this.hubDevice.getDayNight() == 0) {
                this.iv_daynight.setImageResource(R.mipmap.icon_sun);
            } else if (this.hubDevice.getDayNight() == 1) {
                this.iv_daynight.setImageResource(R.mipmap.icon_moon);
            }
        } else {
            this.iv_daynight.setVisibility(View.INVISIBLE);
        }
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the repair icon shows only when
        // getMaintain returns 1.
        this.iv_repair.setVisibility(this.hubDevice.getMaintain() == 1 ? 0 : 4);
        // The hub timestamp is in seconds and is scaled to milliseconds before the ntpzone offset
        // is applied; for example, 90 becomes 90000 ms.
        Date date = TimeZoneUtil.applyOffset(this.hubDevice.getTimestamp() * 1000L, this.hubDevice.getNtpzone());
        // Passes both a 24-hour pattern and a 12-hour pattern; UpdateTimeTextView decides which
        // one to display.
        this.tc_device_time.initWithDate(date, "HH:mm:ss MM-dd", "hh:mm:ss aa MM-dd");
    }

    /**
     * Does nothing unless this activity is on top. Otherwise it re-reads hubDevice, redraws the
     * header and refreshes the realtime fragment at index 0.
     */
    public void reloadData() {
        if (AppExitHelper.isTopActivity(this, RoomDeviceActivity.class.getName())) {
            this.hubDevice = ShareInfo.getInstance().getHubResonse();
            updateHeader();
            if (this.hubDevice.isBHE()) {
                ((BHERealtimeFragment) this.fragments.get(0)).onHubChanged();
            } else {
                ((BHIRealtimeFragment) this.fragments.get(0)).refreshPools();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        // Cancelling the timer ends its background thread, so no further list requests are sent.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
            this.refreshTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; every later resume reloads the hub.
        if (this.firstResume) {
            this.firstResume = Boolean.FALSE;
        } else {
            reloadData();
        }
        // The badge and the device list are refreshed on every resume, including the first.
        updateBadge();
        requestDeviceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Each what value carries a different payload in obj, cast per branch: HubWarning for 110,
        // HubDeviceList for 120 and HubSubDeviceName for 134. The values 129, 130 and 131 use no
        // payload, and any other value is ignored.
        int what = message.what;
        if (what == 110) {
            // A warning for another hub is ignored; only a matching serial number shows the badge.
            if (((HubWarning) message.obj).getSn().equals(this.hubDevice.getSn())) {
                this.tv_badge.setVisibility(View.VISIBLE);
            }
        } else if (what == 120) {
            this.deviceList = (HubDeviceList) message.obj;
            // The list is stored in ShareInfo and is also passed to the device fragment at index
            // 1.
            ShareInfo.getInstance().setDeviceList(this.deviceList);
            if (this.hubDevice.isBHE()) {
                ((BHEDeviceFragment) this.fragments.get(1)).updateDeviceList(this.deviceList);
            } else {
                ((BHIDeviceFragment) this.fragments.get(1)).updateDeviceList(this.deviceList);
            }
        } else if (what != 134) {
            switch (what) {
                case 129:
                    reloadData();
                    return;
                case 130:
                    updateBadge();
                    return;
                case 131:
                    requestDeviceList();
                    return;
                default:
                    return;
            }
        } else {
            HubSubDeviceName hubSubDeviceName = (HubSubDeviceName) message.obj;
            this.tv_title.setText(hubSubDeviceName.name);
            // Updates the name on the shared HubResonse as well, so later header redraws from
            // ShareInfo show the new name.
            ShareInfo.getInstance().getHubResonse().setName(hubSubDeviceName.name);
            ToastHelper.showResToast(this, R.string.savetip);
        }
    }

    public final void requestDeviceList() {
        // Only sends the command; this method updates no view itself.
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getDeviceList"));
    }

    public final void showRenameDialog() {
        // The dialog is prefilled with the title's current text.
        DialogUtils.showInputDialog(this, getString(R.string.rename), this.tv_title.getText().toString(), 12, Boolean.TRUE, new DialogUtils.InputCallback() {
            @Override
            public void onInput(String name) {
                // An unchanged name only shows a toast and sends nothing. A new name is sent with
                // the next name sequence; for example, nameSeq 4 sends 5.
                if (name.equals(RoomDeviceActivity.this.hubDevice.getName())) {
                    ToastHelper.showResToast(RoomDeviceActivity.this, R.string.nochage);
                } else {
                    ShareInfo.getInstance().sendData(CommandFactory.buildSetNameCommand(name, RoomDeviceActivity.this.hubDevice.getNameSeq() + 1L));
                }
            }
        });
    }

    @OnClick
    public void rename(View view) {
        showRenameDialog();
    }
}
