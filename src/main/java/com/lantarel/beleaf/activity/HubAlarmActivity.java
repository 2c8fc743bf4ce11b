/*
 * Lists the locally stored hub warnings, newest first, in two lists, and can narrow them to one
 * warning type chosen in a filter dialog. initData sets up both lists and registers with EventBus.
 * onResume, the filter picker, the mark-all dialog and an incoming message with code 110 all call
 * loadWarnings with the current filterIndex. loadWarnings replaces the shared warnings field and
 * splits it between the left and right adapters. The "isAllRoom" intent extra chooses between
 * warnings from every hub and only those whose Sn matches the current hub; it also hides the
 * settings icon when every hub is shown.
 */
package com.lantarel.beleaf.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.mode.HubWarningDao;
import com.lantarel.beleaf.utils.ShareInfo;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import alarm.list.HubWarningAdapter;
import db.AppContainer;
import app.util2.DialogUtils;
import app.util2.PickerDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HubAlarmActivity extends BaseActivity {
    @BindView(R.id.recyclerview_left)
    public RecyclerView recyclerview_left;
    @BindView(R.id.recyclerview_right)
    public RecyclerView recyclerview_right;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
    /**
     * Holds the result of the last query; markAllReaded updates exactly these rows, so the filter
     * in effect at the last load decides which rows are marked.
     */
    public List<HubWarning> warnings;

    public HubWarningAdapter leftAdapter;
    public HubWarningAdapter rightAdapter;

    @BindView(R.id.iv_config)
    public ImageView iv_config;

    /**
     * Position chosen in the filter picker; 0 means no type filter, and any other value is
     * compared directly with the warning Type column.
     */
    public int filterIndex = 0;

    /**
     * Read once from the "isAllRoom" extra in initData; when true, queries drop the Sn condition
     * and gotoConfig does nothing.
     */
    public Boolean isAllRoom = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy, so onMessageEvent can reload the lists while
        // the screen exists.
        EventBus.getDefault().register(this);
        setTitle(R.string.alarm);
        isAllRoom = getIntent().getBooleanExtra("isAllRoom", false);
        if (isAllRoom) {
            iv_config.setVisibility(View.GONE);

        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_left.setLayoutManager(manager);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_right.setLayoutManager(manager2);

        // A single divider decoration instance is added to both lists.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        recyclerview_left.addItemDecoration(dividerItemDecoration);
        recyclerview_left.setItemAnimator(new DefaultItemAnimator());
        recyclerview_right.addItemDecoration(dividerItemDecoration);
        recyclerview_right.setItemAnimator(new DefaultItemAnimator());
        // Both adapters start empty; they first get data from loadWarnings, called in onResume.
        leftAdapter = new HubWarningAdapter(this);
        recyclerview_left.setAdapter(leftAdapter);

        rightAdapter = new HubWarningAdapter(this);
        recyclerview_right.setAdapter(rightAdapter);

    }

    /**
     * Builds one of four queries from isAllRoom and whether type is 0, always ordered by Timestamp
     * descending, then fills both adapters. When isAllRoom is false, the hub serial is read from
     * ShareInfo on each call, so a hub change made elsewhere shows up on the next load.
     */
    public final void loadWarnings(int type) {
        HubWarningDao hubWarningDao = AppContainer.getInstance().getDaoSession().getHubWarningDao();
        if (isAllRoom) {
            if (type == 0) {
                warnings = hubWarningDao.queryBuilder().orderDesc(HubWarningDao.Properties.Timestamp).list();
            } else {
                warnings = hubWarningDao.queryBuilder().where(HubWarningDao.Properties.Type.eq(type)).orderDesc(HubWarningDao.Properties.Timestamp).list();
            }

        } else {
            if (type == 0) {
                warnings = hubWarningDao.queryBuilder()
                        .where(HubWarningDao.Properties.Sn.eq(ShareInfo.getInstance().getHubResonse().getSn()))
                        .orderDesc(HubWarningDao.Properties.Timestamp).list();
            } else {
                warnings = hubWarningDao.queryBuilder()
                        .where(HubWarningDao.Properties.Sn.eq(ShareInfo.getInstance().getHubResonse().getSn()),
                                HubWarningDao.Properties.Type.eq(type))
                        .orderDesc(HubWarningDao.Properties.Timestamp).list();
            }


        }

        // The first seven warnings go to the left list, the rest to the right one.
        if (warnings.size() <= 7) {
            leftAdapter.setData(warnings, isAllRoom);
            // The right list is cleared explicitly so rows from an earlier, longer result do not
            // remain on screen.
            rightAdapter.setData(new ArrayList<>(), isAllRoom);
        } else {
            // With 10 warnings, positions 0–6 are copied here and positions 7–9 go to
            // rightWarnings at positions 0–2.
            List<HubWarning> leftWarnings = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                leftWarnings.add(i, warnings.get(i));
            }
            leftAdapter.setData(leftWarnings, isAllRoom);
            List<HubWarning> rightWarnings = new ArrayList<>();
            for (int i = 7; i < warnings.size(); i++) {
                rightWarnings.add(i - 7, warnings.get(i));
            }
            rightAdapter.setData(rightWarnings, isAllRoom);
        }

    }

    @OnClick
    public void gotoConfig(View v) {
        // Which settings screen opens depends on whether the current hub is BHE, and no single
        // current hub applies when all hubs are listed.
        if (!isAllRoom) {
            startActivity(ShareInfo.getInstance().getHubResonse().isBHE() ? new Intent(this, BHEAlarmSettingActivity.class) :
                    new Intent(this, BHIAlarmSettingActivity.class));
        }
    }

    @OnClick
    public void markAllReaded(View v) {
        DialogUtils.showOkCancelDialog(this, "", getString(R.string.markallasread), getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Flags are set in memory first, then the whole list is written back in one
                // transaction by updateInTx.
                for (HubWarning item : warnings) {
                    item.setIsReaded(true);
                }
                AppContainer.getInstance().getDaoSession().getHubWarningDao().updateInTx(warnings);
                // Code 130 goes out to other EventBus subscribers only after the rows are saved;
                // the reload that follows redraws the read state here.
                Message message = new Message();
                message.what = 130;
                EventBus.getDefault().post(message);
                loadWarnings(filterIndex);
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Only code 110 triggers a reload; other codes are ignored, including the 130 that
        // markAllReaded posts.
        if (message.what == 110) {
            loadWarnings(filterIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the lists after returning from the alarm settings
        // screens.
        loadWarnings(filterIndex);
    }

    @OnClick
    public void showFilter(View v) {
        // The order of this list defines the type numbers: picker position n is the Type value
        // queried, so position 2 (temp) filters on Type == 2, and inserting an entry would shift
        // every type after it.
        final List filters = Arrays.asList(getString(R.string.showall), getString(R.string.offlinetimeout), getString(R.string.temp), getString(R.string.humi),
                getString(R.string.co2), getString(R.string.vpd), getString(R.string.par), getString(R.string.leaking),
                getString(R.string.smoke), getString(R.string.light), getString(R.string.ph), getString(R.string.ec), getString(R.string.watertemp), getString(R.string.waterlevel));
        int defaultValue = 0;
        // Preselects the entry whose text matches the current label; an empty label keeps position
        // 0, "show all".
        if (tv_filter.getText().toString().trim().length() > 0) {
            defaultValue = filters.indexOf(tv_filter.getText().toString().trim());
        }
        PickerDialogs.showSinglePicker(this, getString(R.string.filterby), filters, defaultValue, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // The label, filterIndex and the query all use the same position, options1, which
                // keeps them consistent.
                tv_filter.setText((CharSequence) filters.get(options1));
                filterIndex = options1;
                loadWarnings(filterIndex);
            }
        });
    }
}
