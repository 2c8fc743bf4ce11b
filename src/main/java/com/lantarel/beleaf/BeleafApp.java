/*
 * Sets up the process when the app starts. onCreate publishes the instance, registers with
 * AppContainer and starts crash reporting. It then loads the stored display preferences or saves
 * defaults, starts UDP broadcasting and listening, and registers a connectivity receiver.
 * networkAvailable is the shared state that NetworkReceiver keeps current from connectivity
 * broadcasts.
 */
package com.lantarel.beleaf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.gson.Gson;

import app.util2.AppUtils;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import app.util2.UdpBroadcaster;

import com.lantarel.beleaf.mode.SystemPrefer;
import com.lantarel.beleaf.utils.OkSocketService;
import com.lantarel.beleaf.utils.ShareInfo;
import com.tencent.bugly.crashreport.CrashReport;

import db.AppContainer;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class BeleafApp extends Application {
    public static BeleafApp instance;
    public UdpBroadcaster serviceManager;
    public NetworkReceiver networkReceiver;
    /**
     * Starts false and changes only when a connectivity broadcast arrives.
     */
    public Boolean networkAvailable = false;
    /**
     * Created when the instance is constructed, so it is bound to that thread's looper.
     */
    public Handler handler = new Handler();

    public static BeleafApp getInstance() {
        return instance;
    }

    /**
     * Returns the same value as getInstance, which is null before onCreate has run.
     */
    public static BeleafApp getApplicationInstance() {
        BeleafApp instance = getInstance();
        if (instance != null) {
            return instance;
        }
        return null;
    }

    public final void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(true).setSupportSP(true)
                .setSupportSubunits(Subunits.MM);
    }

    public UdpBroadcaster getServiceManager() {
        return serviceManager;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything called later in onCreate can reach the app through
        // getInstance.
        instance = this;
        AppContainer.getInstance().register(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        // The "setting" entry holds SystemPrefer as JSON. When it is missing or invalid, defaults
        // are written back, so later launches take the parse branch.
        String setting = PrefsStore.getInstance().getString2("setting");
        SystemPrefer preferSetting;
        if (AppUtils.isValidString(setting)) {
            preferSetting = new Gson().fromJson(setting, SystemPrefer.class);
        } else {
            preferSetting = new SystemPrefer();
            preferSetting.ecUnit = 0;
            preferSetting.tempUnit = 1;
            preferSetting.timeFormat = 1;
            Gson converter = new Gson();
            PrefsStore.getInstance().putString("setting", converter.toJson(preferSetting));
        }
        ShareInfo.getInstance().setPrefer(preferSetting);


        // Broadcasting and listening start on every launch, before network availability is known.
        serviceManager = new UdpBroadcaster();
        serviceManager.startBroadcasting();
        serviceManager.startListening(Boolean.TRUE);

        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(networkReceiver, filter);

        initAutoSize();
    }

    @Override
    public void onTerminate() {
        // Released before the superclass call; onTerminate is not guaranteed to run on real
        // devices.
        OkSocketService.unregisterServerReceiver();
        super.onTerminate();
    }


    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getSystemService is called on the enclosing application, not on the receiver's
            // context argument.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // Any available active network counts as connected; otherwise a toast is shown on
            // every disconnect broadcast.
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                networkAvailable = true;
            } else {
                networkAvailable = false;
                ToastHelper.showResToast(BeleafApp.getInstance(), R.string.networktip);
            }
        }
    }

}
