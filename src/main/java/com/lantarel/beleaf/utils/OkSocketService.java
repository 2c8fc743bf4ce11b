/*
 * Runs the TCP server that hubs connect to and turns their JSON replies into app state and
 * EventBus messages. On connect, each client is sent a framed state request and given the shared
 * ioCallback. Its "state" reply is what registers the hub in ShareInfo. Incoming frames are split
 * by protocol, decoded as UTF-8 JSON and dispatched on the cmd field. report and state update the
 * hub registry and database, and most other commands become a model object posted as an android
 * Message whose what code tells subscribers the reply type. Every write arms disconnectTask for
 * readTimeout milliseconds and every read cancels it. startServer must run first, because
 * stopServer and unregisterServerReceiver reuse the port it stores.
 */
package com.lantarel.beleaf.utils;

import android.os.Message;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import com.lantarel.beleaf.BeleafApp;
import com.lantarel.beleaf.mode.BaseHub;
import com.lantarel.beleaf.mode.BeleafPulseData;
import com.lantarel.beleaf.mode.HubCalendarSchedule;
import com.lantarel.beleaf.mode.HubCo2;
import com.lantarel.beleaf.mode.HubDeadband;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDeviceSetting;
import com.lantarel.beleaf.mode.HubDeviceSingle;
import com.lantarel.beleaf.mode.HubHumid;
import com.lantarel.beleaf.mode.HubInfo;
import com.lantarel.beleaf.mode.HubLightLine;
import com.lantarel.beleaf.mode.HubNameSN;
import com.lantarel.beleaf.mode.HubPoolAlarm;
import com.lantarel.beleaf.mode.HubRecipe;
import com.lantarel.beleaf.mode.HubRecipeList;
import com.lantarel.beleaf.mode.HubRecipeName;
import com.lantarel.beleaf.mode.HubRecipeNameList;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubSensorList;
import com.lantarel.beleaf.mode.HubSubDeviceName;
import com.lantarel.beleaf.mode.HubSystemSetting;
import com.lantarel.beleaf.mode.HubTank;
import com.lantarel.beleaf.mode.HubTankSensorRespone;
import com.lantarel.beleaf.mode.HubTemperature;
import com.lantarel.beleaf.mode.HubTime;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.mode.PumpValveResponse;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientIOCallback;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientPool;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerShutdown;
import com.xuhao.didi.socket.server.action.ServerActionAdapter;
import com.xuhao.didi.socket.server.impl.OkServerOptions;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import palette.ColorPalette;

import app.util2.BonjourFrameReader;
import app.util2.CommandFactory;
import app.util2.AppUtils;

import db.AppContainer;

import org.greenrobot.eventbus.EventBus;

public class OkSocketService {

    /**
     * Frame splitter passed to the server options in startServer; onClientRead only ever sees the
     * body bytes it cuts out.
     */
    public static BonjourFrameReader protocol = new BonjourFrameReader();
    public static BeleafPulseData pulseData = new BeleafPulseData();
    /**
     * Sub-devices gathered from multi-part getDeviceList replies; part 1 clears it, later parts
     * append, and getDevices returns this live list rather than a copy.
     */
    public static List<HubDevice> devices = new ArrayList<>();

    public static IClientIOCallback getIoCallback() {
        return ioCallback;
    }

    public static Runnable getDisconnectTask() {
        return disconnectTask;
    }

    public static List getDevices() {
        return devices;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Delay in milliseconds (15 000) between a write and the disconnect it arms if no read arrives
     * first.
     */
    public static int readTimeout = 15*1000;
    /**
     * Disconnects the client currently selected in ShareInfo, which need not be the client that
     * wrote; it does nothing when none is selected. The same instance must be used for postDelayed
     * and removeCallbacks, since the handler matches the Runnable by identity.
     */
    public static Runnable disconnectTask = new Runnable() {
        @Override
        public void run() {
            if(ShareInfo.getInstance().getClient() != null) {
                ShareInfo.getInstance().getClient().disconnect();
            }
        }
    };
    /**
     * Server lifecycle callbacks, registered in startServer and stopServer and removed by
     * unregisterServerReceiver.
     */
    public static ServerActionAdapter serverActionAdapter = new ServerActionAdapter() {

        @Override
        public void onClientConnected(IClient client, int serverPort, IClientPool clientPool) {
            Log.i("Bonjour", "\u5df2\u8fde\u63a5\u5ba2\u6237\u7aef" + client.getHostIp() + ":" + serverPort);
            // The first frame to every new client is a state request; the hub is only added to
            // ShareInfo once its "state" reply arrives.
            client.send(new ISendable() {
                @Override
                public byte[] parse() {
                    byte[] b = CommandFactory.buildStateCommand();
                    return ShareInfo.getInstance().packData(b);
                }
            });
            client.addIOCallback(ioCallback);
        }

        @Override
        public void onClientDisconnected(IClient client, int serverPort, IClientPool clientPool) {
            // Detached first so that no further reads for the dropped client reach the dispatcher.
            client.removeIOCallback(ioCallback);
            List<HubInfo> hubInfos = ShareInfo.getInstance().getHubInfos();
            // The selected client is matched by unique tag, while hub entries below are matched by
            // host IP; only losing the selected client resets ColorPalette.
            if(ShareInfo.getInstance().getClient() != null && client.getUniqueTag().equals(ShareInfo.getInstance().getClient().getUniqueTag())){
                ColorPalette.reset();
            }
            // Two hubs can drop at once on their own threads; the list is walked under the lock
            // that removeHubInfo takes, so one removal cannot break the other's walk.
            synchronized (ShareInfo.getInstance()) {
                // Message 102 is posted only when a hub with this IP was registered, so a client
                // that never answered "state" causes no 102; only the first match is removed.
                for(HubInfo hubInfo:hubInfos){
                    if(hubInfo.client.getHostIp().equals(client.getHostIp())){
                        ShareInfo.getInstance().removeHubInfo(client);
                        Message msg = new Message();
                        msg.what = 102;
                        EventBus.getDefault().post(msg);
                        break;
                    }
                }
            }
        }

        @Override
        public void onServerAlreadyShutdown(int serverPort) {
            Log.i("Bonjour","onServerAlreadyShutdown");
        }

        @Override
        public void onServerListening(int serverPort) {
            Log.d("Bonjour", "\u670d\u52a1\u5668\u542f\u52a8\u5b8c\u6210.\u6b63\u5728\u76d1\u542c\u7aef\u53e3:" + serverPort);
        }

        @Override
        public void onServerWillBeShutdown(int serverPort, IServerShutdown shutdown, IClientPool clientPool, Throwable throwable) {
            Log.i("Bonjour","onServerWillBeShutdown");
            // Lets the shutdown go ahead straight away through the handle the library passes in.
            shutdown.shutdown();
        }
    };

    /**
     * One callback shared by every connected hub; the client argument is what tells the hubs
     * apart.
     */
    public static IClientIOCallback ioCallback = new IClientIOCallback() {

        @Override
        public void onClientWrite(ISendable pack, IClient client, IClientPool<IClient, String> clientPool) {
            byte[] body = new byte[((ISendable)pack).parse().length - 6];
            System.arraycopy(((ISendable)pack).parse(), 6, body, 0, (((ISendable)pack).parse()).length - 6);
            // Every write queues another delayed disconnect. One removeCallbacks in onClientRead
            // drops all pending posts of that Runnable, so a read from any client cancels them
            // all.
            BeleafApp.getApplicationInstance().handler.postDelayed(getDisconnectTask(),getReadTimeout());
        }

        @Override
        public void onClientRead(OriginalData data, IClient client, IClientPool<IClient, String> clientPool) {
            // The body is trimmed, so a frame holding only whitespace is treated as empty.
            String result = new String(data.getBodyBytes(), Charset.forName("utf-8")).trim();
            // Cancelled before validation, so even an empty or malformed frame counts as a reply
            // and stops the pending disconnect.
            BeleafApp.getApplicationInstance().handler.removeCallbacks(getDisconnectTask());
            if(result.isEmpty()){
                Log.i("Bonjour","\u6536\u5230\u5f02\u5e38\u5185\u5bb9["+result.length()+"]\uff1a"+result);
                return;
            }
            Gson jsonConverter = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(result));
            // Lenient mode accepts loosely written JSON. A body whose top level is not an object
            // makes getAsJsonObject throw, and a parse failure throws as well; neither is caught
            // in this method.
            jsonReader.setLenient(true);
            JsonObject e = JsonParser.parseReader(jsonReader).getAsJsonObject();
            // BaseHub is read only for cmd, msgid and the unpack fields; each case then maps the
            // same JsonObject e into its own type, so the text is parsed once.
            BaseHub baseHub = jsonConverter.fromJson(e,BaseHub.class);
            if(baseHub == null || baseHub.cmd == null){
                Log.i("Bonjour","\u6536\u5230\u5f02\u5e38\u5185\u5bb9["+result.length()+"]\uff1a"+result);
                return;
            }
            switch (baseHub.cmd){
                // report refreshes a registered hub's data, acknowledges the frame, and stores the
                // record when the sender's IP is known; otherwise it asks for state so the hub can
                // be registered.
                case "report":
                    HubResonse hubResonse = jsonConverter.fromJson(e,HubResonse.class);
                    // Runs before the IP check and matches by SN, so for an unregistered hub it
                    // changes nothing and posts nothing.
                    ShareInfo.getInstance().updateHubResonse(hubResonse);
                    // Sends on this client are serialised with any other code that locks the same
                    // client object.
                    synchronized (client) {
                        client.send(new ISendable(){
                            @Override
                            public byte[] parse() {
                                byte[] b = CommandFactory.buildAckCommand();
                                return ShareInfo.getInstance().packData(b);
                            }
                        });
                    }
                    boolean isSame = false;
                    List<HubInfo> hubInfos = ShareInfo.getInstance().getHubInfos();
                    for(HubInfo hubInfo:hubInfos){
                        if(hubInfo.client.getHostIp().equals(client.getHostIp())){
                            // If filterCount starts at 0 or above, the increment makes the check
                            // pass on each report; the count is then pinned at 1 before the write.
                            if(++hubInfo.filterCount >= 1){
                                hubInfo.filterCount = 1;
                                Log.i("OkSocket" , hubResonse.getSn() + " write DB");
                                // Milliseconds divided by 1000 gives the receive time in whole
                                // seconds.
                                hubResonse.setRecordTime(new Date().getTime() / 1000);
                                // insertOrReplace overwrites any existing row with the same key
                                // instead of failing on a duplicate.
                                AppContainer.getInstance().getDaoSession().getHubResonseDao().insertOrReplace(hubResonse);
                            }
                            isSame = true;
                            break;
                        }
                    }
                    // A report from an IP with no HubInfo triggers a state request, whose reply
                    // goes through the registration branch below.
                    if(!isSame) {
                        client.send(new ISendable() {
                            @Override
                            public byte[] parse() {
                                byte[] b = CommandFactory.buildStateCommand();
                                return ShareInfo.getInstance().packData(b);
                            }
                        });
                    }
                    break;
                // state either refreshes the data of a hub already known by IP or, for a new IP,
                // registers the hub, announces it and sets its clock.
                case "state":
                    HubResonse state = jsonConverter.fromJson(e,HubResonse.class);
                    isSame = false;
                    List<HubInfo> hubInfoList = ShareInfo.getInstance().getHubInfos();
                    for(HubInfo hubInfo:hubInfoList){
                        if(hubInfo.client.getHostIp().equals(client.getHostIp())){
                            // Assigned before updateHubResonse, which then finds this same entry
                            // by SN, carries any kept calendar over and posts 129.
                            hubInfo.hubResonse = state;
                            // Only the selected hub, matched by SN, is pushed through
                            // updateHubResonse; other known hubs are updated silently.
                            if(ShareInfo.getInstance().getHubResonse() != null && ShareInfo.getInstance().getHubResonse().getSn().equals(state.getSn())){
                                ShareInfo.getInstance().updateHubResonse(state);
                            }
                            isSame = true;
                            break;
                        }
                    }
                    if(!isSame) {
                        // A reply with an empty or missing name or a null SN is not registered;
                        // the next report from that IP then triggers another state request.
                        if(state.getName() != null && state.getName().length() > 0 && state.getSn() != null) {
                            ShareInfo.getInstance().addHubInfo(client, state);
                            HubNameSN hubNameSN = new HubNameSN();
                            hubNameSN.setDeviceName(state.getName());
                            hubNameSN.setSn(state.getSn());
                            Message msg_101 = new Message();
                            msg_101.obj = hubNameSN;
                            msg_101.what = 101;
                            // 101 carries the new hub's name and SN to the UI.
                            EventBus.getDefault().post(msg_101);
                            client.send(new ISendable() {
                                @Override
                                public byte[] parse() {
                                    // The 14-digit local time is formatted when the frame is
                                    // built, not when the send is queued.
                                    String nowDay = AppUtils.formatDate(new Date(),"yyyyMMddHHmmss");
                                    byte[] b = CommandFactory.buildSetTimeCommand(nowDay);
                                    return ShareInfo.getInstance().packData(b);
                                }
                            });
                        }
                    }
                    break;
                // The get… and set… replies from here on are mapped to their model class and
                // posted under a fixed what code; subscribers switch on that code.
                case "getTempSetting":
                    HubTemperature temperature = jsonConverter.fromJson(e,HubTemperature.class);
                    Message msg_103 = new Message();
                    msg_103.obj = temperature;
                    msg_103.what = 103;
                    EventBus.getDefault().post(msg_103);
                    break;
                case "getHumidSetting":
                    HubHumid humid = jsonConverter.fromJson(e,HubHumid.class);
                    Message msg_104 = new Message();
                    msg_104.obj = humid;
                    msg_104.what = 104;
                    EventBus.getDefault().post(msg_104);
                    break;
                case "getCo2Setting":
                    HubCo2 co2 = jsonConverter.fromJson(e,HubCo2.class);
                    Message msg_105 = new Message();
                    msg_105.obj = co2;
                    msg_105.what = 105;
                    EventBus.getDefault().post(msg_105);
                    break;
                case "getLine1":
                    HubLightLine hubLightLine = jsonConverter.fromJson(e,HubLightLine.class);
                    Message msg_106 = new Message();
                    msg_106.obj = hubLightLine;
                    msg_106.what = 106;
                    EventBus.getDefault().post(msg_106);
                    break;
                case "getLine2":
                    HubLightLine hubLightLine2 = jsonConverter.fromJson(e,HubLightLine.class);
                    Message msg_107 = new Message();
                    msg_107.obj = hubLightLine2;
                    msg_107.what = 107;
                    EventBus.getDefault().post(msg_107);
                    break;
                case "getSysSetting":
                    HubSystemSetting systemSetting = jsonConverter.fromJson(e,HubSystemSetting.class);
                    Message msg_108 = new Message();
                    msg_108.obj = systemSetting;
                    msg_108.what = 108;
                    EventBus.getDefault().post(msg_108);
                    break;
                // setSysSetting has its own case with code 137, so it never reaches the generic
                // code 136 in default.
                case "setSysSetting":
                    HubSystemSetting systemSetting2 = jsonConverter.fromJson(e,HubSystemSetting.class);
                    Message msg_137 = new Message();
                    msg_137.obj = systemSetting2;
                    msg_137.what = 137;
                    EventBus.getDefault().post(msg_137);
                    break;
                case "getCalendarSchedule":
                    HubCalendarSchedule calendarSchedule = jsonConverter.fromJson(e,HubCalendarSchedule.class);
                    Message msg_109 = new Message();
                    msg_109.obj = calendarSchedule;
                    msg_109.what = 109;
                    EventBus.getDefault().post(msg_109);
                    break;
                case "reportWarning":
                    HubWarning hubWarning = jsonConverter.fromJson(e,HubWarning.class);
                    // Stamped with the receive time in seconds and stored before the UI is told,
                    // so the warning is persisted even if nobody is subscribed.
                    hubWarning.setCreateTimeStamp(new Date().getTime()/1000);
                    AppContainer.getInstance().getDaoSession().getHubWarningDao().insertOrReplace(hubWarning);
                    Message msg_110 = new Message();
                    msg_110.obj = hubWarning;
                    msg_110.what = 110;
                    EventBus.getDefault().post(msg_110);
                    break;
                case "getAlarmSetting":
                    HubWarningConfig warningConfig = jsonConverter.fromJson(e,HubWarningConfig.class);
                    Message msg_111 = new Message();
                    msg_111.obj = warningConfig;
                    msg_111.what = 111;
                    EventBus.getDefault().post(msg_111);
                    break;
                case "getTankInfo":
                    HubTank tank = jsonConverter.fromJson(e,HubTank.class);
                    Message msg_112 = new Message();
                    msg_112.obj = tank;
                    msg_112.what = 112;
                    EventBus.getDefault().post(msg_112);
                    break;
                case "getDeadband":
                    HubDeadband deadband = jsonConverter.fromJson(e,HubDeadband.class);
                    Message msg_113 = new Message();
                    msg_113.obj = deadband;
                    msg_113.what = 113;
                    EventBus.getDefault().post(msg_113);
                    break;
                case "getPoolAlarmSetting":
                    HubPoolAlarm poolAlarm = jsonConverter.fromJson(e,HubPoolAlarm.class);
                    Message msg_114 = new Message();
                    msg_114.obj = poolAlarm;
                    msg_114.what = 114;
                    EventBus.getDefault().post(msg_114);
                    break;
                case "getRecipeListAll":
                    HubRecipeList hubReceiveRecipeList = jsonConverter.fromJson(e,HubRecipeList.class);
                    Message msg_115 = new Message();
                    msg_115.obj = hubReceiveRecipeList;
                    msg_115.what = 115;
                    EventBus.getDefault().post(msg_115);
                    break;
                case "getRecipeSetting":
                    HubRecipe recipeSetting = jsonConverter.fromJson(e,HubRecipe.class);
                    Message msg_116 = new Message();
                    msg_116.obj = recipeSetting;
                    msg_116.what = 116;
                    EventBus.getDefault().post(msg_116);
                    break;
                case "addRecipe":
                    HubRecipeName recipeName = jsonConverter.fromJson(e,HubRecipeName.class);
                    Message msg_117 = new Message();
                    msg_117.obj = recipeName;
                    msg_117.what = 117;
                    EventBus.getDefault().post(msg_117);
                    break;
                case "getRecipeList":
                    HubRecipeNameList recipeList = jsonConverter.fromJson(e,HubRecipeNameList.class);
                    Message msg_118 = new Message();
                    msg_118.obj = recipeList;
                    msg_118.what = 118;
                    EventBus.getDefault().post(msg_118);
                    break;
                case "delRecipe":
                    // delRecipe carries no payload; the what code alone is the signal.
                    Message msg_119 = new Message();
                    msg_119.what = 119;
                    EventBus.getDefault().post(msg_119);
                    break;
                case "getDeviceList":
                    // Only msgids "123456" and "123456up" are handled; a getDeviceList reply with
                    // any other msgid is dropped.
                    if("123456".equals(baseHub.msgid)) {
                        boolean isExists = false;
                        HubDeviceList deviceList = null;
                        // Taken when this frame is the last part. Suppose unpackAll is 3, parts 1
                        // and 2 arrive as "123456up" and part 3 as "123456" with unpackId 3. Part
                        // 1 clears devices, parts 1 and 2 append, and part 3 appends and then
                        // publishes all three devices as 120.
                        if (baseHub.unpackAll > 0 && baseHub.unpackAll == baseHub.unpackId) {
                            HubDeviceSingle singleLine = jsonConverter.fromJson(e, HubDeviceSingle.class);
                            HubDevice newDevice = singleLine.data;
                            // Part 1 starts a new list. With unpackAll 1, this single frame both
                            // clears and completes it.
                            if (singleLine.unpackId == 1) {
                                devices.clear();
                            }
                            for (HubDevice device : devices) {
                                // Devices are matched by id, so a repeated part adds nothing; a
                                // frame with null data adds nothing either.
                                if (newDevice != null && device.id == newDevice.id) {
                                    isExists = true;
                                    break;
                                }
                            }
                            if (!isExists && newDevice != null) {
                                devices.add(newDevice);
                            }
                            deviceList = new HubDeviceList();
                            // a copy: this thread clears and refills devices when the next list arrives
                            deviceList.list = new ArrayList<>(devices);
                        } else {
                            // When unpackAll is 0 or this is not the last part, the frame is read
                            // as a complete HubDeviceList and devices is left untouched.
                            deviceList = jsonConverter.fromJson(e, HubDeviceList.class);
                        }
                        Message msg_120 = new Message();
                        msg_120.obj = deviceList;
                        msg_120.what = 120;
                        EventBus.getDefault().post(msg_120);
                    }else if("123456up".equals(baseHub.msgid)){
                        boolean isExists = false;
                        HubDeviceSingle singleLine = jsonConverter.fromJson(e, HubDeviceSingle.class);
                        HubDevice newDevice = singleLine.data;
                        if (singleLine.unpackId == 1) {
                            devices.clear();
                        }
                        for (HubDevice device : devices) {
                            if (newDevice != null && device.id == newDevice.id) {
                                isExists = true;
                                break;
                            }
                        }
                        if (!isExists && newDevice != null) {
                            devices.add(newDevice);
                        }
                    }
                    break;
                case "getDeviceSetting":
                    HubDeviceSetting hubDevice = jsonConverter.fromJson(e,HubDeviceSetting.class);
                    Message msg_121 = new Message();
                    msg_121.obj = hubDevice;
                    msg_121.what = 121;
                    EventBus.getDefault().post(msg_121);
                    break;
                case "findLocation":
                    Message msg_122 = new Message();
                    // findLocation forwards the BaseHub itself, since only its common fields
                    // matter.
                    msg_122.obj = baseHub;
                    msg_122.what = 122;
                    EventBus.getDefault().post(msg_122);
                    break;
                case "setDeviceType":
                    Message msg_123 = new Message();
                    // Only the raw "type" string is forwarded, or null when the key is absent.
                    msg_123.obj = e.get("type") != null ? e.get("type").getAsString() : null;
                    msg_123.what = 123;
                    EventBus.getDefault().post(msg_123);
                    break;
                case "getSensorList":
                    HubSensorList sensorList = jsonConverter.fromJson(e,HubSensorList.class);
                    Message msg_124 = new Message();
                    msg_124.obj = sensorList;
                    msg_124.what = 124;
                    EventBus.getDefault().post(msg_124);
                    break;
                case "addPumpValve":
                    PumpValveResponse pumpValveResponse = jsonConverter.fromJson(e,PumpValveResponse.class);
                    Message msg_125 = new Message();
                    msg_125.obj = pumpValveResponse;
                    msg_125.what = 125;
                    EventBus.getDefault().post(msg_125);
                    break;
                case "delPumpValve":
                    PumpValveResponse pumpValveResponse2 = jsonConverter.fromJson(e,PumpValveResponse.class);
                    Message msg_126 = new Message();
                    msg_126.obj = pumpValveResponse2;
                    msg_126.what = 126;
                    EventBus.getDefault().post(msg_126);
                    break;
                case "setTankSensor":
                    HubTankSensorRespone tankSensorRespone = jsonConverter.fromJson(e, HubTankSensorRespone.class);
                    Message msg_127 = new Message();
                    msg_127.obj = tankSensorRespone;
                    msg_127.what = 127;
                    EventBus.getDefault().post(msg_127);
                    break;
                case "delTankSensor":
                    HubTankSensorRespone delTankSensorRespone = jsonConverter.fromJson(e, HubTankSensorRespone.class);
                    Message msg_128 = new Message();
                    msg_128.obj = delTankSensorRespone;
                    msg_128.what = 128;
                    EventBus.getDefault().post(msg_128);
                    break;
                case "deleteDevice":
                    baseHub = jsonConverter.fromJson(e, BaseHub.class);
                    Message msg_131 = new Message();
                    msg_131.obj = baseHub;
                    msg_131.what = 131;
                    EventBus.getDefault().post(msg_131);
                    break;
                case "setTime":
                    HubTime hubTime = jsonConverter.fromJson(e,HubTime.class);
                    Message msg_132 = new Message();
                    msg_132.obj = hubTime;
                    msg_132.what = 132;
                    EventBus.getDefault().post(msg_132);
                    break;
                case "setDeviceName":
                    HubSubDeviceName subDeviceName = jsonConverter.fromJson(e,HubSubDeviceName.class);
                    Message msg_133 = new Message();
                    msg_133.obj = subDeviceName;
                    msg_133.what = 133;
                    EventBus.getDefault().post(msg_133);
                    break;
                case "setName":
                    // setName reuses the variable declared in the setDeviceName case (one switch
                    // scope) but is posted under its own code, 134.
                    subDeviceName = jsonConverter.fromJson(e,HubSubDeviceName.class);
                    Message msg_134 = new Message();
                    msg_134.obj = subDeviceName;
                    msg_134.what = 134;
                    EventBus.getDefault().post(msg_134);
                    break;
                default:
                    // any other "set..." command is forwarded as a generic reply
                    if(baseHub.cmd.startsWith("set")) {
                        // Reached only by set… commands without a case above, such as any not
                        // listed; they are posted as 136 carrying just the BaseHub fields. Other
                        // unknown commands are ignored.
                        Message set_msg = new Message();
                        set_msg.what = 136;
                        set_msg.obj = baseHub;
                        EventBus.getDefault().post(set_msg);
                        break;
                    }
                    break;
            }
        }
    };

    /**
     * Stores the port for stopServer and unregisterServerReceiver, registers the adapter, and
     * starts listening only if that port is not already live, so a repeat call does not listen
     * twice.
     */
    public static void startServer(int port) {
        OkSocketService.port = port;
        IServerManager serverManager = OkSocket.server(port).registerReceiver(serverActionAdapter);
        if(!serverManager.isLive()) {
            // Read and write package sizes are capped at 20 KB (20 480 bytes), and frames are
            // split by protocol.
            serverManager.listen(new OkServerOptions.Builder()
                                          .setWritePackageBytes(20 * 1024)
                                          .setReadPackageBytes(20 * 1024)
                                          .setReaderProtocol(protocol).build());
        }
    }

    /**
     * Looks up the server by the stored port, so before startServer this addresses port 0.
     */
    public static void stopServer() {
        ((IServerManager) OkSocket.server(port).registerReceiver(serverActionAdapter)).shutdown();
    }

    public static void unregisterServerReceiver() {
        OkSocket.server(port).unRegisterReceiver(serverActionAdapter);
    }

    /**
     * Holds 0 until startServer sets it.
     */
    public static int port;

}
