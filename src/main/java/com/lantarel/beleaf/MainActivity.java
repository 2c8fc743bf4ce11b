/*
 * Drives the main dashboard: a paged grid of hub tiles plus a detail area for the selected hub,
 * which is either an environment panel (temperature, humidity, CO2, PPFD, VPD with target ranges)
 * or a pager of pool views. reloadHubs copies each HubInfo's response from ShareInfo into
 * hubResponses in the same order, then refreshRoomList rebinds the tiles and shows the selected
 * hub, so selectedIndex addresses both lists alike. A 10-second timer and EventBus Message codes
 * trigger these reloads. Target ranges arrive through a request chain: showBheDetails sends
 * getTempSetting, and events 103, 104 and 105 store each answer and ask for the next until
 * updateRangeText draws them. Startup also checks a server for a newer version, asks for a
 * battery-optimization exemption, and shows an exit dialog when the service manager is not
 * running.
 */
package com.lantarel.beleaf;

import alarm.list.PumpValveStateAdapter;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.activity.HubAlarmActivity;
import com.lantarel.beleaf.activity.RoomDeviceActivity;
import com.lantarel.beleaf.activity.SystemSettingActivity;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.BHEValueRange;
import com.lantarel.beleaf.mode.BeafRespose;
import com.lantarel.beleaf.mode.HubCo2;
import com.lantarel.beleaf.mode.HubHumid;
import com.lantarel.beleaf.mode.HubInfo;
import com.lantarel.beleaf.mode.HubNameSN;
import com.lantarel.beleaf.mode.HubPoolResonse;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubTemperature;
import com.lantarel.beleaf.mode.HubWarningDao;
import com.lantarel.beleaf.mode.UpdateBean;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SpaceItemDecoration;
import com.lantarel.beleaf.widget.UpdateTimeTextView;
import com.lantarel.beleaf.widget.pageRecyclerView.PagerGridLayoutManager;
import com.lantarel.beleaf.widget.pageRecyclerView.PagerGridSnapHelper;
import com.lantarel.beleaf.widget.pageRecyclerView.RoomRecyclerAdapter;
import com.google.gson.Gson;

import palette.ColorPalette;

import db.AppContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;
import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

import app.util2.AppExitHelper;
import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.DialogUtils;
import app.util2.HttpHelper;
import app.util2.TimeZoneUtil;

/**
 * Registers itself as the grid's page listener; the page callbacks only log.
 */
public class MainActivity extends BaseActivity implements PagerGridLayoutManager.PageListener {

    //瓦片表示区
    @BindView(R.id.pagerecyclerview)
    public RecyclerView pagerecyclerview;
    @BindView(R.id.tv_badge)
    public TextView tv_badge;

    //温室环境表示区    展示最新数据或设定、区间值
    @BindView(R.id.tv_tempvalue)
    public TextView tv_tempvalue;
    @BindView(R.id.tv_humivalue)
    public TextView tv_humivalue;
    @BindView(R.id.tv_co2value)
    public TextView tv_co2value;
    @BindView(R.id.tv_lmvalue)
    public TextView tv_lmvalue;
    @BindView(R.id.tv_vpdvalue)
    public TextView tv_vpdvalue;
    @BindView(R.id.tv_temp_range)
    public TextView tv_temp_range;
    @BindView(R.id.tv_humid_range)
    public TextView tv_humid_range;
    @BindView(R.id.tv_co2_range)
    public TextView tv_co2_range;
    @BindView(R.id.tv_temp_unit)
    public TextView tv_temp_unit;

    @BindView(R.id.iv_warning_temp)
    public ImageView iv_warning_temp;
    @BindView(R.id.iv_warning_humi)
    public ImageView iv_warning_humi;
    @BindView(R.id.iv_warning_co2)
    public ImageView iv_warning_co2;
    @BindView(R.id.iv_warning_lm)
    public ImageView iv_warning_lm;
    @BindView(R.id.iv_warning_vpd)
    public ImageView iv_warning_vpd;

    @BindView(R.id.iv_prew)
    public ImageView iv_prew;
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.tc_device_time)
    public UpdateTimeTextView tc_device_time;

    @BindView(R.id.bhiViewPager)
    public ViewPager bhiViewPager;
    @BindView(R.id.layout_bheinfo)
    public ConstraintLayout layout_bheinfo;

    /**
     * Built over hubResponses; refreshRoomList pushes each reload into it with updateData.
     */
    public RoomRecyclerAdapter roomAdapter;
    public PagerGridLayoutManager pageLayoutManager;
    public RoomPagerAdapter pagerAdapter;
    /**
     * Collects target ranges from events 103 to 105 in tenths; sn holds the hub whose ranges were
     * last requested, and null forces a fresh request chain on the next showBheDetails.
     */
    public BHEValueRange bheRange = new BHEValueRange();
    /**
     * poolAdapters and poolViews are parallel, one entry per pool index of the selected hub,
     * reused between refreshes and cleared when the pool count changes.
     */
    public List<PumpValveStateAdapter> poolAdapters = new ArrayList<>();
    public List<View> poolViews = new ArrayList<>();
    public int pageSize = 20;

    public int initialPosition = 0;
    /**
     * Index into both hubResponses and ShareInfo's hub list; each path that reads it resets it to
     * 0 when it falls outside the list.
     */
    public int selectedIndex = 0;
    public Timer refreshTimer;
    /**
     * Holds the hubResonse of every ShareInfo HubInfo in ShareInfo's order, rebuilt from scratch
     * by reloadHubs.
     */
    public List<HubResonse> hubResponses = new ArrayList<>();
    /**
     * Which detail panel was shown last; refreshSelectedHub re-renders that panel kind, and while
     * both are false it does nothing.
     */
    public boolean bheSelected = false;
    public boolean poolSelected = false;

    /**
     * Set when the update download finishes; once true, showControlConflictDialog no longer shows
     * its exit dialog.
     */
    public Boolean downloadDone = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Sets up the tile grid, snap paging, tile callbacks and the pool pager, then starts the
     * periodic refresh, the battery request and the update check; the EventBus registration here
     * is undone in onDestroy.
     */
    @Override
    public void initData() {
        setTitle(R.string.mastercontroller);
        EventBus.getDefault().register(this);
        pageLayoutManager = new PagerGridLayoutManager(2, 4, 1);
        pageLayoutManager.setPageListener(this);

        pagerecyclerview.setLayoutManager(pageLayoutManager);

        //设置item之间的间隔
        SpaceItemDecoration decoration = new SpaceItemDecoration(30, 12, 30, 12);
        pagerecyclerview.addItemDecoration(decoration);

        new PagerGridSnapHelper().attachToRecyclerView(pagerecyclerview);

        // The third argument is half the recycler's height as read at this moment.
        roomAdapter = new RoomRecyclerAdapter(this, hubResponses, pagerecyclerview.getHeight() / 2);

        roomAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        roomAdapter.setDetailCallBack(new RoomRecyclerAdapter.DetailInterface() {
            @Override
            public void enterDetail(int pos) {
                // Tile positions come from hubResponses, so the position is checked against
                // ShareInfo's list before indexing it.
                if (ShareInfo.getInstance().getHubInfos().size() > pos) {
                    HubInfo hubInfo = ShareInfo.getInstance().getHubInfos().get(pos);
                    // Stores this hub's client and response in ShareInfo before the device screen
                    // opens.
                    ShareInfo.getInstance().setSender(hubInfo.client, hubInfo.hubResonse);

                    Intent intent = new Intent(MainActivity.this, RoomDeviceActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onSelect(int pos) {
                roomAdapter.updateSelection(pos);
                selectedIndex = pos;
                HubInfo selected = ShareInfo.getInstance().getHubInfos().get(pos);
                ShareInfo.getInstance().setSender(selected.client, selected.hubResonse);
                HubResonse res = hubResponses.get(pos);
                if (res.isBHE()) {
                    layout_bheinfo.setVisibility(View.VISIBLE);
                    bhiViewPager.setVisibility(View.GONE);
                    showBheDetails(res);
                } else {
                    layout_bheinfo.setVisibility(View.GONE);
                    bhiViewPager.setVisibility(View.VISIBLE);
                    showPoolDetails(res);
                }
                // The timestamp is in seconds; multiplying by 1000L keeps the product in long,
                // since seconds counts in the billions times 1000 exceed int range. The hub's NTP
                // zone offset is then applied.
                Date retDate = TimeZoneUtil.applyOffset(res.getTimestamp() * 1000L, res.getNtpzone( ));
                // Two patterns are given, 24-hour and 12-hour with am/pm; UpdateTimeTextView picks
                // between them.
                tc_device_time.initWithDate(retDate, "HH:mm EEEE yyyy-MM-dd", "hh:mm aa EEEE yyyy-MM-dd");
            }
        });

        pagerecyclerview.setAdapter(roomAdapter);
        // Both page arrows start hidden.
        iv_prew.setVisibility(View.INVISIBLE);
        iv_next.setVisibility(View.INVISIBLE);

        pagerAdapter = new RoomPagerAdapter();
        bhiViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        // Timer runs on its own thread, so the reload is posted to the UI thread, and only while
        // this activity is on top.
        refreshTimer = new Timer( );
        TimerTask refreshTask = new TimerTask( ) {
            @Override
            public void run() {
                if(AppExitHelper.isTopActivity(MainActivity.this,MainActivity.class.getName())){
                    runOnUiThread( new Runnable( ) {
                        @Override
                        public void run() {
                            reloadHubs();
                        }
                    });
                }

            }
        };
        // First run after 10000 ms, then every 10000 ms until onDestroy cancels the timer.
        refreshTimer.schedule(refreshTask,10000,10000);
        requestIgnoreBatteryOptimization(this);

        checkForUpdate();
    }

    /**
     * Asks the update server for the latest version, passing the current version name; the
     * answer's value field is "version|url", and a dialog appears only when that version's digits
     * form a larger number.
     */
    public final void checkForUpdate() {

        String current = AppUtils.getVersionName(this);
        // The setting beleaf.update.url points the check at another server (runs and tests use this machine).
        String url = System.getProperty("beleaf.update.url", "http://updates.example:8083") + "/wx/android/common/getP?name=beleaf_pad_ver&ver=" + current;
        HttpHelper.sendGetRequest(url, new Callback( ) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String value = response.body( ).string( );
                Gson converter = new Gson( );
                try {
                    BeafRespose resp = converter.fromJson(value, BeafRespose.class);
                    if (resp.errno == 0) {
                        UpdateBean bean = resp.data;
                        if (bean != null) {
                            // The pipe is escaped because split takes a regex; fewer than two
                            // parts throws an index error that the catch below absorbs.
                            String[] values = bean.value.split("\\|");
                            bean.version = values[0];
                            bean.direct_install_url = values[1];
                            // Dots are stripped and the digits read as one number, e.g. "1.2.4"
                            // gives 124 and "1.2.3" gives 123, so 124 > 123 triggers the dialog.
                            int newVersionNumber = Integer.parseInt(bean.version.replace(".", ""));
                            int currentVersionNumber = Integer.parseInt(current.replace(".", ""));
                            if (newVersionNumber > currentVersionNumber) {
                                showUpdateDialog(bean);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("错误", e.toString( ));
            }
        });

    }
    /**
     * Counts stored warnings whose IsReaded flag is false through a greenDAO query; the badge
     * shows only when at least one exists.
     */
    public final void updateUnreadBadge() {
        long unReadCount = AppContainer.getInstance()
                .getDaoSession()
                .getHubWarningDao()
                .queryBuilder()
                .where(HubWarningDao.Properties.IsReaded.eq(false)).count();
        tv_badge.setVisibility(unReadCount <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Re-renders the panel kind shown last, reading the response from ShareInfo's list at
     * selectedIndex rather than from hubResponses; needs this activity on top and a non-empty
     * hubResponses.
     */
    public final void refreshSelectedHub() {
        if (AppExitHelper.isTopActivity(this,MainActivity.class.getName())&&hubResponses.size() > 0) {
            if (selectedIndex >= ShareInfo.getInstance().getHubInfos().size()) {
                selectedIndex = 0;
            }
            if (ShareInfo.getInstance().getHubInfos().size() > 0) {
                HubResonse response;
                if (bheSelected) {
                    response = ShareInfo.getInstance().getHubInfos().get(selectedIndex).hubResonse;
                    showBheDetails(response);
                } else if (poolSelected) {
                    response = ShareInfo.getInstance().getHubInfos().get(selectedIndex).hubResonse;
                    showPoolDetails(response);
                } else {
                    return;
                }

                Date retDate = TimeZoneUtil.applyOffset(response.getTimestamp() * 1000L, response.getNtpzone( ));

                tc_device_time.initWithDate(retDate, "HH:mm EEEE yyyy-MM-dd", "hh:mm aa EEEE yyyy-MM-dd");
            }
        }
    }

    /**
     * Unregisters from EventBus and cancels the timer so neither calls into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault( ).unregister(this);
        if(refreshTimer!=null){
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy( );
    }

    /**
     * Dispatches on Message.what: 130 recounts the badge, 110 just shows it, 101 reloads and
     * stores the HubNameSN in obj, 102 reloads, 129 refreshes the selected hub, 135 shows the
     * conflict dialog, and 103 to 105 form the range chain. Each obj cast assumes the sender
     * attached the matching type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {

        switch (event.what) {

            case 130:
                updateUnreadBadge();
                break;
            case 110:
                tv_badge.setVisibility(View.VISIBLE);
                break;
            case 101:
                reloadHubs();
                saveHubNameSn((HubNameSN) event.obj);
                break;

            case 129:
                refreshSelectedHub();
                break;

            case 102:
                reloadHubs();
                break;

            case 135:
                showControlConflictDialog();
                break;

            case 103:
                // Stores day and night temperature targets, heating as minimum and cooling as
                // maximum, then requests humidity settings, which return as event 104.
                HubTemperature hubTemperature = (HubTemperature) event.obj;
                bheRange.dayTempMin = hubTemperature.dayHeatingTarget;
                bheRange.dayTempMax = hubTemperature.dayCoolingTarget;
                bheRange.nightTempMin = hubTemperature.nightHeatingTarget;
                bheRange.nightTempMax = hubTemperature.nightCoolingTarget;
                ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getHumidSetting"));
                break;
            case 104:
                // Humidify targets become minima and dehumidify targets maxima; the CO2 request
                // that follows returns as event 105.
                HubHumid hubHumid = (HubHumid) event.obj;
                bheRange.dayhumidMin = hubHumid.dayHumidifyTarget;
                bheRange.dayhumidMax = hubHumid.dayDehumidifyTarget;
                bheRange.nighthumidMin = hubHumid.nightHumidifyTarget;
                bheRange.nighthumidMax = hubHumid.nightDehumidifyTarget;
                ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getCo2Setting"));
                break;
            case 105:
                // Last link of the chain: with all three ranges stored, the texts are drawn.
                HubCo2 hubCo2 = (HubCo2) event.obj;
                bheRange.dayCo2Target = hubCo2.dayCo2Target;
                bheRange.nightCo2Target = hubCo2.nightCo2Target;
                updateRangeText( );
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageSelect(int pageIndex) {
        // pageIndex starts at 0, so 1 is added for the log.
        Log.e("TAG", "选中页码 = " + (pageIndex + 1));
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
        Log.e("TAG", "总页数 = " + pageSize);
    }

    /**
     * Recounts the badge, clears the range sn, reloads and refreshes the hub, then shows the
     * conflict dialog if the service manager is not running.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUnreadBadge();
        // the range chain is asked again, so the ranges follow changed units, targets and day/night
        bheRange.sn = null;
        reloadHubs();
        refreshSelectedHub();

        boolean bLeader = BeleafApp.getApplicationInstance().getServiceManager().isRunning( );

        if (!bLeader) {
            showControlConflictDialog();
        }
    }

    /**
     * Arrows page the tile grid; the bell opens the alarm list for all rooms through the isAllRoom
     * extra; the gear opens system settings.
     */
    @OnClick({R.id.iv_prew, R.id.iv_next, R.id.iv_notify, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId( )) {

            case R.id.iv_prew:
                pageLayoutManager.prePage();
                break;
            case R.id.iv_next:
                pageLayoutManager.nextPage();
                break;
            case R.id.iv_notify:
                Intent intent = new Intent(this, HubAlarmActivity.class);
                intent.putExtra("isAllRoom", true);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                Intent intent1 = new Intent(this, SystemSettingActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Draws the three range texts for the hub at selectedIndex in ShareInfo's list, picking day
     * values when getDayNight is 0 and night values otherwise; tempUnit 1 means Fahrenheit.
     */
    public final void updateRangeText() {
        HubResonse selHubRes = ShareInfo.getInstance().getHubInfos().get(selectedIndex).hubResonse;
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            if (selHubRes.getDayNight() == 0) {
                tv_temp_range.setText(String.format("(%.1f~%.1f℉)",
                        AppUtils.celsiusToFahrenheit(bheRange.dayTempMin / 10.0f),
                        AppUtils.celsiusToFahrenheit(bheRange.dayTempMax / 10.0f)));
            } else {
                tv_temp_range.setText(String.format("(%.1f~%.1f℉)",
                        AppUtils.celsiusToFahrenheit(bheRange.nightTempMin / 10.0f),
                        AppUtils.celsiusToFahrenheit(bheRange.nightTempMax / 10.0f)));
            }
        } else {
            if (selHubRes.getDayNight() == 0) {
                // Targets are tenths of a degree: dayTempMin 215 and dayTempMax 260 give
                // "(21.5~26.0℃)".
                tv_temp_range.setText(String.format("(%.1f~%.1f℃)"
                        , bheRange.dayTempMin / 10.0f
                        , bheRange.dayTempMax / 10.0f));
            } else {
                tv_temp_range.setText(String.format("(%.1f~%.1f℃)"
                        , bheRange.nightTempMin / 10.0f
                        , bheRange.nightTempMax / 10.0f));
            }
        }

        if (selHubRes.getDayNight( ) == 0) {
            // Humidity is also in tenths, e.g. 655 gives 65.5; "%%" prints a literal percent sign
            // before RH.
            tv_humid_range.setText(String.format("(%.1f~%.1f%%RH)"
                    , bheRange.dayhumidMin / 10.0f
                    , bheRange.dayhumidMax / 10.0f
            ));
            // CO2 targets go into the co2target string resource unscaled.
            tv_co2_range.setText(String.format(getString(R.string.co2target), bheRange.dayCo2Target));
        } else {
            tv_humid_range.setText(String.format("(%.1f~%.1f%%RH)"
                    , bheRange.nighthumidMin / 10.0f
                    , bheRange.nighthumidMax / 10.0f
            ));
            tv_co2_range.setText(String.format(getString(R.string.co2target), bheRange.nightCo2Target));
        }

    }

    /**
     * Skipped once an update download has finished; otherwise confirming releases ColorPalette and
     * ends the whole process with System.exit(0).
     */
    public void showControlConflictDialog() {

        if (!downloadDone) {
            DialogUtils.showMessageDialog(this, getString(R.string.alarm),
                    this.getString(R.string.tablecontrolexisted), null,
                    getString(R.string.confirm), new DialogInterface.OnClickListener( ) {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ColorPalette.release( );
                            System.exit(0);
                        }
                    });
        }
    }

    /**
     * Starts a forced update from the APK URL parsed in checkForUpdate, using the launcher icon
     * for the notification and the "PLENTIFUL" UI type; of the listeners, only download finish
     * acts, by setting downloadDone.
     */
    public final void showUpdateDialog(final UpdateBean bean) {

        UpdateConfig updateBean = new UpdateConfig( );
        updateBean.setForce(true);
        updateBean.setNotifyImgRes(R.mipmap.ic_launcher);

        UiConfig update_config = new UiConfig( );
        update_config.setUiType("PLENTIFUL");

        UpdateAppUtils.getInstance( )
                .apkUrl(bean.direct_install_url)
                .updateTitle(getString(R.string.newversion))
                .uiConfig(update_config)
                .updateConfig(updateBean)
                .setMd5CheckResultListener(new Md5CheckResultListener( ) {
                    @Override
                    public void onResult(boolean isUpdate) {
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener( ) {
                    @Override
                    public void onFinish() {
                        downloadDone = true;
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onDownload(int i) {
                    }
                }).update();
    }

    /**
     * insertOrReplace makes a repeated key overwrite the stored row instead of adding a second
     * one.
     */
    public final void saveHubNameSn(HubNameSN hubNameSN) {
        AppContainer.getInstance( ).getDaoSession( ).getHubNameSNDao( ).insertOrReplace(hubNameSN);
    }

    /**
     * Acts only on API 23 and up when the package is not yet exempt: first the system's request
     * screen for this package, then, if starting that throws, the settings component for
     * high-power apps; a second failure is ignored.
     */
    public void requestIgnoreBatteryOptimization(Activity activity) {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            try {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                try {
                    //若该系统未针对应用单独提供授权界面,则直接跳转到系统设置页面,需手动在耗电管理中将应用加入到白名单
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName cn = ComponentName.unflattenFromString("com.android.settings/.Settings$HighPowerApplicationsActivity");
                    intent.setComponent(cn);
                    startActivity(intent);
                } catch (Exception ig) {

                }
            }
        }
    }

    /**
     * Pushes hubResponses into the tile adapter, clamps selectedIndex, points ShareInfo at the
     * selected hub and shows the panel matching isBHE; with no hubs both panels are hidden.
     */
    public final void refreshRoomList() {
        roomAdapter.updateData(hubResponses);
        if (hubResponses.size( ) <= 0) {

        } else {
            if (selectedIndex >= hubResponses.size( )) {

                selectedIndex = 0;
            }

            HubResonse selHubRes = hubResponses.get(selectedIndex);
            // Same index into ShareInfo's list, valid because reloadHubs built hubResponses in
            // that list's order.
            HubInfo info = ShareInfo.getInstance( ).getHubInfos( ).get(selectedIndex);

            ShareInfo.getInstance( ).setSender(info.client, info.hubResonse);
            if (selHubRes.isBHE( )) {

                layout_bheinfo.setVisibility(View.VISIBLE);
                bhiViewPager.setVisibility(View.GONE);
                showBheDetails(selHubRes);
            } else {

                layout_bheinfo.setVisibility(View.GONE);
                bhiViewPager.setVisibility(View.VISIBLE);
                showPoolDetails(selHubRes);
            }
        }

        if (hubResponses.size( ) == 0) {
            layout_bheinfo.setVisibility(View.GONE);
            bhiViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds hubResponses in ShareInfo's order; the views are refreshed only while this activity
     * is on top, though the list itself is always rebuilt.
     */
    public final void reloadHubs() {
        hubResponses.clear( );
        for (HubInfo info : ShareInfo.getInstance( ).getHubInfos( )) {
            hubResponses.add(info.hubResonse);
        }

        if (AppExitHelper.isTopActivity(this,MainActivity.class.getName())){

            refreshRoomList( );
        }


    }

    /**
     * Marks the environment panel as current and fills it; -9999 marks a missing reading and shows
     * "--", and readings are in tenths, e.g. temperature 250 formats as "25.0" and the "0.0"
     * replace turns it into "25".
     */
    public final void showBheDetails(HubResonse res) {
        bheSelected = true;
        poolSelected = false;
        if (ShareInfo.getInstance( ).getPrefer( ).tempUnit == 1) {

            if (res.getTemp( ) == -9999) {
                tv_tempvalue.setText("--");
            } else {
                tv_tempvalue.setText(String.format("%.1f"
                        , AppUtils.celsiusToFahrenheit(res.getTemp( ) / 10.0f)).replace("0.0", "0"));
            }

            tv_temp_unit.setText("℉");
        } else {

            if (res.getTemp( ) == -9999) {
                tv_tempvalue.setText("--");
            } else {
                tv_tempvalue.setText(String.format("%.1f", res.getTemp( ) / 10.0f).replace("0.0", "0"));
            }
            tv_temp_unit.setText("°C");
        }
        if (res.getHumid( ) == -9999) {
            tv_humivalue.setText("--");
        } else {
            tv_humivalue.setText(String.format("%.1f", res.getHumid( ) / 10.0f).replace("0.0", "0"));
        }
        tv_co2value.setText(AppUtils.formatInt(res.getCo2( )));
        tv_lmvalue.setText(AppUtils.formatInt(res.getPpfd( )));
        tv_vpdvalue.setText(AppUtils.formatCentiTwoDecimals(res.getVpd( )));
        //Set warning state
        iv_warning_temp.setVisibility(res.getTempState( ) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv_warning_co2.setVisibility(res.getCo2State( ) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv_warning_humi.setVisibility(res.getHumidState( ) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv_warning_lm.setVisibility(res.getPpfdState( ) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv_warning_vpd.setVisibility(res.getVpdState( ) > 0 ? View.VISIBLE : View.INVISIBLE);

        // A different or cleared sn stores the new sn and starts the getTempSetting chain (events
        // 103 to 105), which ends in updateRangeText.
        String currentSn = bheRange.sn;
        if (currentSn == null || !currentSn.equals(res.getSn( ))) {
            bheRange.sn = res.getSn( );
            ShareInfo.getInstance( ).sendData(CommandFactory.buildSimpleCommand("getTempSetting"));
        } else {
            // the same hub's report may turn day to night, so its ranges are shown again
            updateRangeText( );
        }


    }


    /**
     * Marks the pool pager as current and fills one view per pool, reusing cached views and
     * adapters by index; an empty pool list returns before the pager is notified.
     */
    public final void showPoolDetails(HubResonse res) {
        bheSelected = false;
        poolSelected = true;

        List<HubPoolResonse> pools = res.getPool( );
        if (pools.size( ) == 0) {
            return;
        }
        // A changed pool count drops both caches so views and adapters are rebuilt in step with
        // the new pools.
        if (poolAdapters.size( ) != pools.size( )) {
            poolAdapters.clear( );
            poolViews.clear( );
        }
        for (int i = 0; i < pools.size( ); i++) {

            View contentView = null;
            if (poolViews.size( ) > i) {

                contentView = poolViews.get(i);
            } else {
                // Each new page is inflated without a parent; RoomPagerAdapter attaches it later.
                contentView = LayoutInflater.from(this).inflate(R.layout.layout_bhiinfo, null);
                poolViews.add(i, contentView);
            }

            HubPoolResonse pool = pools.get(i);

            if (poolAdapters.size( ) > i) {
                // An existing adapter only receives the pool's new workingList.
                poolAdapters.get(i).updateData(pool.workingList);
            } else {
                RecyclerView pumpvalve_recyclerview = contentView.findViewById(R.id.pump_valve_recyclerview);
                // New pools get a three-column vertical grid of pump and valve states with white
                // dividers.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                pumpvalve_recyclerview.setLayoutManager(layoutManager);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(getResources( ).getDrawable(R.color.white));
                pumpvalve_recyclerview.addItemDecoration(dividerItemDecoration);
                PumpValveStateAdapter pumpvalveStateAdapter = new PumpValveStateAdapter(this, pool.workingList);
                pumpvalve_recyclerview.setAdapter(pumpvalveStateAdapter);
                poolAdapters.add(pumpvalveStateAdapter);
            }

            TextView tv_header = contentView.findViewById(R.id.tv_header);
            TextView tv_tank_ec_value = contentView.findViewById(R.id.tv_tank_ec_value);
            TextView tv_inline_ec_value = contentView.findViewById(R.id.tv_inline_ec_value);
            TextView tv_ecunit = contentView.findViewById(R.id.tv_ecunit);
            TextView tv_inline_ecunit = contentView.findViewById(R.id.tv_inline_ecunit);
            TextView tv_tank_ph_value = contentView.findViewById(R.id.tv_tank_ph_value);
            TextView tv_inline_ph_value = contentView.findViewById(R.id.tv_inline_ph_value);
            TextView tv_waterlevel_value = contentView.findViewById(R.id.tv_waterlevel_value);
            TextView tv_moist_value = contentView.findViewById(R.id.tv_moist_value);
            TextView tv_tank_temp_value = contentView.findViewById(R.id.tv_tank_temp_value);
            TextView tv_tempunit = contentView.findViewById(R.id.tv_tempunit);
            TextView tv_inline_temp_value = contentView.findViewById(R.id.tv_inline_temp_value);
            TextView tv_inline_tempunit = contentView.findViewById(R.id.tv_inline_tempunit);
            TextView tv_medium_temp_value = contentView.findViewById(R.id.tv_medium_temp_value);
            TextView tv_medium_tempunit = contentView.findViewById(R.id.tv_medium_tempunit);

            tv_header.setText(pool.getName());

            // ecUnit 0 shows both EC values with two decimals in ms/cm; otherwise they are scaled
            // by scaleUpInt and shown whole in ppm, where -9999 shows "--".
            if (ShareInfo.getInstance( ).getPrefer( ).ecUnit == 0) {
                tv_tank_ec_value.setText(AppUtils.formatCentiTwoDecimals(pool.tankEc));
                tv_inline_ec_value.setText(AppUtils.formatCentiTwoDecimals(pool.inlineEc));
                tv_ecunit.setText("ms/cm");
                tv_inline_ecunit.setText("ms/cm");
            } else {
                if (pool.tankEc == -9999) {
                    tv_tank_ec_value.setText("--");
                } else {
                    tv_tank_ec_value.setText(AppUtils.formatCentiWhole(AppUtils.scaleUpInt(pool.tankEc)));
                }
                if (pool.inlineEc == -9999) {
                    tv_inline_ec_value.setText("--");
                } else {
                    tv_inline_ec_value.setText(AppUtils.formatCentiWhole(AppUtils.scaleUpInt(pool.inlineEc)));
                }

                tv_ecunit.setText("ppm");
                tv_inline_ecunit.setText("ppm");
            }
            tv_tank_ph_value.setText(AppUtils.formatCentiTwoDecimals(pool.tankPh));
            tv_inline_ph_value.setText(AppUtils.formatCentiTwoDecimals(pool.inlinePh));

            String wString = AppUtils.formatCentiTwoDecimals(pool.wl);

            // Trims a trailing ".0" or ".00", e.g. "12.0" and "12.00" both become "12"; "3.50" is
            // left alone.
            if (wString.endsWith(".0")) {
                wString = wString.replace(".0", "");
            } else if (wString.endsWith(".00")) {
                wString = wString.replace(".00", "");
            }
            tv_waterlevel_value.setText(wString);
            tv_moist_value.setText(AppUtils.formatDeciFloat(pool.mm));

            // tempUnit 1 converts each tenths value to Fahrenheit with -9999 shown as "--"; the
            // Celsius branch formats the raw tenths through formatDeciFloat.
            if (ShareInfo.getInstance( ).getPrefer( ).tempUnit == 1) {
                if (pool.tankWt == -9999) {
                    tv_tank_temp_value.setText("--");
                } else {
                    tv_tank_temp_value.setText(String.format("%.1f", AppUtils.celsiusToFahrenheit(pool.tankWt / 10.0f)));
                }
                tv_tempunit.setText("℉");

                if (pool.inlineWt == -9999) {
                    tv_inline_temp_value.setText("--");
                } else {
                    tv_inline_temp_value.setText(String.format("%.1f", AppUtils.celsiusToFahrenheit(pool.inlineWt / 10.0f)));
                }

                tv_inline_tempunit.setText("℉");
                if (pool.mt == -9999) {
                    tv_medium_temp_value.setText("--");
                } else {
                    tv_medium_temp_value.setText(String.format("%.1f", AppUtils.celsiusToFahrenheit(pool.mt / 10.0f)));
                }
                tv_medium_tempunit.setText("℉");
            } else {
                tv_tank_temp_value.setText(AppUtils.formatDeciFloat(pool.tankWt));
                tv_tempunit.setText("℃");
                tv_inline_temp_value.setText(AppUtils.formatDeciFloat(pool.inlineWt));
                tv_inline_tempunit.setText("℃");
                tv_medium_temp_value.setText(AppUtils.formatDeciFloat(pool.mt));
                tv_medium_tempunit.setText("℃");
            }
        }

        // With getItemPosition returning POSITION_NONE, this makes the pager rebuild every page,
        // so added or removed pool views show up.
        pagerAdapter.notifyDataSetChanged();


    }

    /**
     * Serves the cached poolViews as pages, attaching the same view objects each time rather than
     * inflating new ones.
     */
    public class RoomPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return poolViews.size( );
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A cached view may still sit in a parent from an earlier instantiation; adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) poolViews.get(position).getParent();
            if (parent != null) {
                parent.removeView(poolViews.get(position));
            }
            container.addView(poolViews.get(position));
            return poolViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so each notifyDataSetChanged destroys and re-creates
            // them all.
            return POSITION_NONE;
        }

    }

}
