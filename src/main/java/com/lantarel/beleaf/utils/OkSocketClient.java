/*
 * Opens a socket client to a given host and port and answers JSON commands from the other end with
 * canned or partly random JSON replies, so it plays the part of a hub device for whatever server
 * it reaches. connectToServer sets up one OkSocket connection manager, registers one listener on
 * it and then (re)connects; everything after that happens inside the listener's callbacks.
 * Incoming text is either the heartbeat answer "ack" or a JSON object whose cmd field picks a
 * reply builder, and each reply is serialized with Gson and framed by ShareInfo.packData before
 * sending. Three static fields carry state from one command to a later one: setTankSensor and
 * delTankSensor arm pendingSensorId and pendingRemoveId for the next getTankInfo, and
 * setDeviceType stores a type that overrides getDeviceSetting replies while it is positive.
 */
package com.lantarel.beleaf.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.lantarel.beleaf.BeleafApp;
import com.lantarel.beleaf.mode.BaseHub;
import com.lantarel.beleaf.mode.ClientBaseHub;
import com.lantarel.beleaf.mode.HubCalendar;
import com.lantarel.beleaf.mode.HubCalendarSchedule;
import com.lantarel.beleaf.mode.HubCalendarScheduleItem;
import com.lantarel.beleaf.mode.HubCo2;
import com.lantarel.beleaf.mode.HubDeadband;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.mode.HubDeviceSetting;
import com.lantarel.beleaf.mode.HubDeviceSingle;
import com.lantarel.beleaf.mode.HubHumid;
import com.lantarel.beleaf.mode.HubLightLine;
import com.lantarel.beleaf.mode.HubOnAtDuration;
import com.lantarel.beleaf.mode.HubPoolAlarm;
import com.lantarel.beleaf.mode.HubPoolResonse;
import com.lantarel.beleaf.mode.HubPoolTimeout;
import com.lantarel.beleaf.mode.HubPumpValveWorkStatus;
import com.lantarel.beleaf.mode.HubRecipe;
import com.lantarel.beleaf.mode.HubRecipeList;
import com.lantarel.beleaf.mode.HubRecipeName;
import com.lantarel.beleaf.mode.HubRecipeNameList;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubSensor;
import com.lantarel.beleaf.mode.HubSensorList;
import com.lantarel.beleaf.mode.HubSubDeviceName;
import com.lantarel.beleaf.mode.HubSystemSetting;
import com.lantarel.beleaf.mode.HubTank;
import com.lantarel.beleaf.mode.HubTemperature;
import com.lantarel.beleaf.mode.HubTime;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.mode.PumpValveResponse;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.ISocketActionListener;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.client.ISender;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Holds only static state and one static entry point, so no instance is needed to use it; the
 * static fields are shared by every connection opened through connectToServer and are read and
 * written from the socket callbacks without any locking.
 */
public class OkSocketClient {

    /**
     * One-shot sensor id consumed by the next getTankInfo: when positive, that reply gains an
     * extra inline pH sensor with this id and the field drops back to 0 at once. setTankSensor
     * writes it and delTankSensor clears it.
     */
    public static long pendingSensorId;

    public static long getPendingSensorId() {
        return pendingSensorId;
    }

    /**
     * Returns the value it has just stored, so a caller can set and use the id in one expression;
     * getTankInfo calls it with 0 to disarm the pending addition.
     */
    public static long setPendingSensorId(long pendingSensorId) {
        OkSocketClient.pendingSensorId = pendingSensorId;
        return pendingSensorId;
    }

    /**
     * Armed by delTankSensor when the requested id matches one of its fixed sensors 200 to 203.
     * While it is positive, each getTankInfo looks for an inline sensor whose id equals that
     * request's own "id" field, and the field returns to 0 only when such a sensor is found and
     * removed. setTankSensor also resets it to 0.
     */
    public static long pendingRemoveId;

    public static long getPendingRemoveId() {
        return pendingRemoveId;
    }

    /**
     * Same set-and-return shape as setPendingSensorId; the value returned is the argument, not a
     * previous value.
     */
    public static long setPendingRemoveId(long pendingRemoveId) {
        OkSocketClient.pendingRemoveId = pendingRemoveId;
        return pendingRemoveId;
    }

    /**
     * Type override for getDeviceSetting replies: when greater than 0 it replaces the type derived
     * from the device id, including the random one for ids above 100. The initial 0 means no
     * override, and a setDeviceType command carrying 0 or a negative type switches the override
     * off again.
     */
    public static int deviceType;

    public static int getDeviceType() {
        return deviceType;
    }

    /**
     * Called from the setDeviceType branch with the request's type; the override then stays in
     * force for every later getDeviceSetting on any connection until changed again.
     */
    public static int setDeviceType(int deviceType) {
        OkSocketClient.deviceType = deviceType;
        return deviceType;
    }

    /**
     * Managers that already have the listener below.
     */
    private static final Set<IConnectionManager> listenedManagers = Collections.synchronizedSet(new HashSet<>());

    /**
     * Configures and (re)starts the connection to serverIp:serverPort and returns once connect()
     * has been requested; every reply is produced later in the listener callbacks. Calling it
     * again for the same server reuses the same manager and listener, closes an open connection
     * first and connects anew.
     */
    public static void connectToServer(String serverIp,int serverPort) {
        // The returned manager is captured by the listener below, and its send method is what
        // every reply branch uses, so replies always go back on this manager's connection.
        IConnectionManager manager = OkSocket.open(new ConnectionInfo(serverIp, serverPort));
        OkSocketOptions.Builder option = new OkSocketOptions.Builder();
        // Settings: no automatic reconnection, a 10-second connect timeout, write and read package
        // sizes of 20 × 1024 = 20480 bytes, and a pulse every 10000 ms; the reader protocol shared
        // with OkSocketService decides how incoming bytes are cut into packets before they reach
        // onSocketReadResponse.
        OkSocketOptions okoo = option.setReconnectionManager(new NoneReconnect()).setConnectTimeoutSecond(10)
                .setReaderProtocol(OkSocketService.protocol).setWritePackageBytes(20*1024).setReadPackageBytes(20*1024).setPulseFrequency(10000).build();
        // Options are applied on every call and before connect() below, so a reused manager always
        // starts its new connection with the same settings.
        manager.option(okoo);
        // OkSocket.open hands back the cached manager of a server opened before, and that manager
        // still holds the listener registered then, so each manager gets its listener once.
        if (listenedManagers.add(manager)) manager.registerReceiver(new ISocketActionListener() {
            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                // Starts the heartbeat once the link is up: OkSocket.open(info) yields the manager
                // for this server, and its pulse manager sends OkSocketService.pulseData at the
                // configured frequency. Without this call no pulse is sent, and the "ack" branch
                // below would have nothing to feed.
                OkSocket.open(info).getPulseManager().setPulseSendable(OkSocketService.pulseData).pulse();
            }

            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                // Failure to connect, a remote disconnection and the IO thread shutting down all
                // end in the same reset of the application's service manager; because
                // NoneReconnect was set above, the library does not reconnect by itself
                // afterwards.
                Log.i(action, e.getLocalizedMessage());
                BeleafApp.getApplicationInstance().getServiceManager().reset();
            }

            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                Log.d("Bonjour", "onSocketDisconnection "+e.toString());
                BeleafApp.getApplicationInstance().getServiceManager().reset();
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                // 打印服务器返回数据
                String str = new String(data.getBodyBytes(), Charset.forName("utf-8"));
                // The body is decoded as UTF-8 and trimmed, so leading or trailing whitespace and
                // line breaks affect neither the "ack" comparison nor the JSON parse below.
                String trim = str.trim();
                Log.d("Bonjour","客户端读取数据回调" + trim);

                // The exact text "ack" answers a heartbeat, and feeding the pulse manager records
                // that the answer came back. Any other text is handled as a command and must be a
                // JSON object with a cmd field: getAsJsonObject throws for arrays or plain values,
                // and a missing cmd leaves cmd null so the first cmd.equals call fails.
                if (manager != null && trim.equals("ack")){
                    Log.d("Bonjour","客户端喂狗");
                    manager.getPulseManager().feed();
                }else {
                    // A new Gson is created per message; it is stateless here and serves both for
                    // reading the request and for serializing whichever reply the branches build.
                    Gson converter = new Gson();
                    JsonReader reader = new JsonReader(new StringReader(trim));
                    // Lenient mode lets the reader accept loosely formed JSON, such as unquoted
                    // names or single-quoted strings, as long as the top level is still an object.
                    reader.setLenient(true);
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // The request is kept in two forms: BaseHub only supplies cmd, while the raw
                    // json object stays available for branches that read request fields such as
                    // id, type or tankNo.
                    BaseHub baseHub = converter.fromJson(json, BaseHub.class);
                    String cmd = baseHub.cmd;

                    // Most branches only fill these two variables and fall through to the single
                    // send after the chain. Branches that send for themselves either leave iSender
                    // null (getDeviceList) or send and return at once, which keeps a reply from
                    // going out twice.
                    ISender iSender = null;
                    ISendable iSendable = null;
                    // Status report with fixed readings, serial, model and name, stamped with the
                    // current Unix time in seconds, for example 1,700,000,000,500 ms / 1000 =
                    // 1,700,000,000. The reply carries either a calendar block or a list of pools,
                    // chosen by isBHE() on the reply object built just above.
                    if (cmd.equals("state")) {
                        HubResonse hubResonse = new HubResonse();
                        hubResonse.setCmd(cmd);
                        hubResonse.setMsgid("123456");
                        hubResonse.setSn("BHESimulator01");
                        hubResonse.setTimestamp(new Date().getTime()/1000L);
                        hubResonse.setModel("BH");
                        hubResonse.setName("BHESimulator01");
                        hubResonse.setNameSeq(2);
                        hubResonse.setCo2(8888);
                        hubResonse.setCo2Lock(0);
                        hubResonse.setTemp(100);
                        hubResonse.setTempLock(0);
                        hubResonse.setHumid(200);
                        hubResonse.setPpfd(85);
                        hubResonse.setVpd(33);
                        hubResonse.setDayNight(1);
                        hubResonse.setMaintain(0);
                        if (hubResonse.isBHE()){
                            HubCalendar calendar = new HubCalendar();
                            calendar.name = "Flow";
                            calendar.week = "--";
                            calendar.day = "--";
                            hubResonse.setCalendar(calendar);
                        }else {
                            List<HubPoolResonse> pools = new ArrayList<>();
                            // The loop runs for i = 0 only, so exactly one pool goes out, with id
                            // 1 and the i-based expressions taking their i = 0 values, such as
                            // type 73 and online 0 in the work-status entry.
                            for (int i=0; i<1; i++){
                                HubPoolResonse pool = new HubPoolResonse();
                                pool.setId((long) (i+1));
                                pool.no = 2;
                                pool.name = "Reservoir";
                                // Tank readings and the water level stay the same on every
                                // request; only the state flags set below change between replies.
                                pool.tankPh = 500;
                                pool.tankEc = 200;
                                pool.tankWt = 250;
                                pool.inlineEc = -9999;
                                pool.inlinePh = -9999;
                                pool.inlineWt = -9999;
                                // Each state flag is a fresh 0 or 1 from its own Random, so
                                // repeated state requests report changing water-level and sensor
                                // states while the readings stay fixed.
                                pool.wlState = new Random().nextInt(2);
                                pool.tankPhState = new Random().nextInt(2);
                                pool.tankEcState = new Random().nextInt(2);
                                pool.tankWtState = new Random().nextInt(2);
                                pool.inlinePhState = new Random().nextInt(2);
                                pool.inlineEcState = new Random().nextInt(2);
                                pool.inlineWtState = 0;
                                pool.wl = 123;
                                List<HubPumpValveWorkStatus> pumpValveWorkStatusList = new ArrayList<>();
                                HubPumpValveWorkStatus pumpValveWorkStatus = new HubPumpValveWorkStatus();
                                pumpValveWorkStatus.type = i%2==1?75:73;
                                pumpValveWorkStatus.name = "CB12-P1111";
                                pumpValveWorkStatus.id = 12333+i;
                                pumpValveWorkStatus.manual = new Random().nextInt(1)+1;
                                // nextInt(15) gives a working status from 0 to 14, drawn anew on
                                // every request.
                                pumpValveWorkStatus.workingStatus = new Random().nextInt(15);
                                pumpValveWorkStatus.mode = 1;
                                pumpValveWorkStatus.color = 2;
                                pumpValveWorkStatus.online = i%2;
                                pumpValveWorkStatus.manualOnTime = 500;
                                pumpValveWorkStatus.manualOnLeftTime = 200;
                                pumpValveWorkStatus.nextLeftTime = 1000;
                                pumpValveWorkStatusList.add(pumpValveWorkStatus);

                                pools.add(pool);
                            }
                            hubResonse.setPool(pools);
                        }
                        // Serialized once here; the ISendable only frames the ready bytes, so
                        // every later parse() call, including the one the write callback makes for
                        // logging, frames the same content again.
                        String send = converter.toJson(hubResonse);
                        byte[] http = send.getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getTempSetting")) {
                        // Fixed day and night cooling and heating targets with a deadband; nothing
                        // is read from the request apart from cmd, and msgid is the fixed "123456"
                        // instead of the request's own, as in every branch that builds its reply
                        // here.
                        HubTemperature temperature = new HubTemperature();
                        temperature.cmd = cmd;
                        temperature.msgid = "123456";
                        temperature.dayCoolingTarget = 200;
                        temperature.dayHeatingTarget = 100;
                        temperature.nightCoolingTarget = 200;
                        temperature.nightHeatingTarget = 100;
                        temperature.coolingDehumidifyLock = 0;
                        temperature.tempDeadband = 30;
                        byte[] mm = converter.toJson(temperature).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };

                    } else if (cmd.equals("getHumidSetting")){
                        // Fixed humidity targets and deadband; like the temperature branch, the
                        // reply is the same on every call and depends only on cmd.
                        HubHumid humid = new HubHumid();
                        humid.cmd = cmd;
                        humid.msgid = "123456";
                        humid.dayHumidifyTarget = 200;
                        humid.dayDehumidifyTarget = 300;
                        humid.nightHumidifyTarget = 200;
                        humid.nightDehumidifyTarget = 310;
                        humid.humidDeadband = 50;
                        byte[] mm = converter.toJson(humid).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };
                    } else if (cmd.equals("getCo2Setting")) {
                        // Fixed CO2 targets and flags; co2Corrected and co2Deadband are constants
                        // and the request body beyond cmd is ignored.
                        HubCo2 co2 = new HubCo2();
                        co2.cmd = cmd;
                        co2.msgid = "123456";
                        co2.dayCo2Target = 600;
                        co2.nightCo2Target = 700;
                        co2.isFuzzyLogic = 1;
                        co2.coolingLock = 1;
                        co2.dehumidifyLock = 0;
                        co2.co2Corrected = 50;
                        co2.co2Deadband = 30;
                        byte[] mm = converter.toJson(co2).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };
                    } else if (cmd.equals("getLine1") || cmd.equals("getLine2")){
                        // getLine1 and getLine2 receive the same reply; only cmd, copied from the
                        // request, tells the two answers apart.
                        HubLightLine light = new HubLightLine();
                        light.cmd = cmd;
                        light.msgid = "123456";
                        light.lightType = 0;
                        light.brightMode = 1;
                        light.byPower = 100;
                        light.byAutoDimming = 1600;
                        light.mode = 1;
                        light.lightOn = 480;
                        light.lightOff = 480;
                        light.firstStartAt = "20221105080000";
                        light.duration = 480;
                        light.pauseTime = 480;

                        light.hidDelay = 3;
                        light.tempStartDimming = 30;
                        light.tempDimmingMin = 35;
                        light.tempOffDimming = 30;
                        light.sunriseSunSet = 10;

                        // The light reply goes through the same serialize-then-frame path as the
                        // other getters, so any field left unset on HubLightLine is handled by
                        // Gson's default rules for that class.
                        byte[] mm = converter.toJson(light).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };
                    }  else if (cmd.equals("getSysSetting")){
                        // System settings in which only lightIntensity varies, as a random value
                        // from 0 to 254 (nextInt(255) never returns 255); serial, model, versions,
                        // units and the clock string are fixed.
                        HubSystemSetting systemSetting = new HubSystemSetting();
                        systemSetting.cmd = cmd;
                        systemSetting.msgid = "123456";
                        systemSetting.sn = "BHESimulator01";
                        systemSetting.model = "BEHIVE-E";
                        systemSetting.firmwareVer = "1.0";
                        systemSetting.bootloadVer = "1.233";
                        systemSetting.tempUnit = 1;
                        systemSetting.ecUnit = 0;
                        systemSetting.timeFormat = 1;
                        systemSetting.ntpzone = "+08:00";
                        systemSetting.dayNightMode = 1;
                        systemSetting.lightIntensity = new Random().nextInt(255);
                        systemSetting.photocellSensitivity = 20;
                        systemSetting.dayTime = 480;
                        systemSetting.nightTime = 1200;
                        systemSetting.maintain = 1;
                        systemSetting.time = "20220615100000";
                        byte[] mm = converter.toJson(systemSetting).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };
                    } else if (cmd.equals("getCalendarSchedule")){
                        // Three schedule items in a fixed order with recipe ids 1, 2 and 3 and
                        // durations 3, 2 and 5, ten in total; the list order is the order in which
                        // they are serialized.
                        HubCalendarSchedule calendarSchedule = new HubCalendarSchedule();
                        calendarSchedule.cmd = cmd;
                        calendarSchedule.msgid = "123456";
                        calendarSchedule.en = 1;
                        calendarSchedule.starts = "20220514080000";
                        List<HubCalendarScheduleItem> items = new ArrayList<>();
                        HubCalendarScheduleItem item1 = new HubCalendarScheduleItem();
                        item1.recipeId = 1L;
                        item1.recipeName = "recipe";
                        item1.color = 1;
                        item1.duration = 3;
                        items.add(item1);

                        HubCalendarScheduleItem item2 = new HubCalendarScheduleItem();
                        item2.recipeId = 2L;
                        item2.recipeName = "recipe1";
                        item2.color = 2;
                        item2.duration = 2;
                        items.add(item2);

                        HubCalendarScheduleItem item3 = new HubCalendarScheduleItem();
                        item3.recipeId = 3L;
                        item3.recipeName = "recipe2";
                        item3.color = 3;
                        item3.duration = 5;
                        items.add(item3);
                        calendarSchedule.list = items;

                        byte[] mm = converter.toJson(calendarSchedule).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };
                    } else if (cmd.equals("reportWarning")){
                        // no reply is sent for a warning report
                    } else if (cmd.equals("getAlarmSetting")){
                        // Alarm settings with fixed day and night limits, each paired with an
                        // enable flag of 1, followed by the general enables, the three timeouts of
                        // 600 and a random list of pool timeouts.
                        HubWarningConfig warningConfig = new HubWarningConfig();
                        warningConfig.cmd = cmd;
                        warningConfig.msgid = "123456";
                        warningConfig.sn = "BHEAABBCCDD";

                        warningConfig.dayTempMin = 100;
                        warningConfig.dayTempMax = 200;
                        warningConfig.dayTempEn = 1;
                        warningConfig.dayhumidMin = 40;
                        warningConfig.dayhumidMax = 90;
                        warningConfig.dayhumidEn = 1;
                        warningConfig.dayCo2Min = 350;
                        warningConfig.dayCo2Max = 1600;
                        warningConfig.dayCo2En = 1;
                        warningConfig.dayCo2Buzz = 1;
                        warningConfig.dayVpdMin = 50;
                        warningConfig.dayVpdMax = 250;
                        warningConfig.dayVpdEn = 1;
                        warningConfig.dayParMin = 100;
                        warningConfig.dayParMax = 1000;
                        warningConfig.dayParEn = 1;

                        warningConfig.nightTempMin = 100;
                        warningConfig.nightTempMax = 200;
                        warningConfig.nightTempEn = 1;
                        warningConfig.nighthumidMin = 40;
                        warningConfig.nighthumidMax = 90;
                        warningConfig.nighthumidEn = 1;
                        warningConfig.nightCo2Min = 350;
                        warningConfig.nightCo2Max = 1600;
                        warningConfig.nightCo2En = 1;
                        warningConfig.nightCo2Buzz = 1;
                        warningConfig.nightVpdMin = 50;
                        warningConfig.nightVpdMax = 250;
                        warningConfig.nightVpdEn = 1;

                        warningConfig.phEn = 1;
                        warningConfig.ecEn = 1;
                        warningConfig.wlEn = 1;
                        warningConfig.wtEn = 1;
                        warningConfig.offlineEn = 1;
                        warningConfig.lightEn = 1;
                        warningConfig.smokeEn = 1;
                        warningConfig.waterEn = 1;

                        warningConfig.co2TimeoutEn = 1;
                        warningConfig.co2Timeoutseconds = 600;
                        warningConfig.tempTimeoutEn = 1;
                        warningConfig.tempTimeoutseconds = 600;
                        warningConfig.humidTimeoutEn = 1;
                        warningConfig.humidTimeoutseconds = 600;
                        warningConfig.autoFillTimeout = 2;

                        List<HubPoolTimeout> poolTimeoutList = new ArrayList<>();
                        // Between zero and three pool timeouts (nextInt(4)); each is inserted at
                        // the front, so the list ends up in descending no order: with cnt 3 the
                        // entries are no 3, 2, 1. Each timeout is its own random value from 0 to
                        // 599, and with cnt 0 the reply carries an empty list.
                        int cnt = new Random().nextInt(4);
                        for (int i=0; i<cnt; i++){
                            HubPoolTimeout poolTimeout = new HubPoolTimeout();
                            poolTimeout.no = i+1;
                            poolTimeout.timeout = new Random().nextInt(600);
                            poolTimeoutList.add(0, poolTimeout);
                        }
                        warningConfig.poolTimeout = poolTimeoutList;

                        byte[] mm = converter.toJson(warningConfig).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(mm);
                            }
                        };
                    } else if (cmd.equals("getTankInfo")){
                        // Tank description: a pump with id 61442 feeding valve 61440, seven tank
                        // sensors (four readings from module 227 and three medium readings from
                        // 232) and three inline sensors from module 226, after which the two
                        // pending ids may add or remove an inline sensor.
                        HubTank tankResponse = new HubTank();
                        tankResponse.cmd = cmd;
                        tankResponse.msgid = "123456";
                        HubTank.HubPump pump = new HubTank.HubPump();
                        pump.id = 61442L;
                        pump.name = "BDC-4_port3";
                        pump.color = 5;
                        List<Long> valves = new ArrayList<>();
                        valves.add(61440L);
                        pump.valve = valves;
                        tankResponse.pump = pump;
                        List<HubTank.HubTankSensor> autoFillSensorList = new ArrayList<>();

                        // Sensors of one module share id and mid and are told apart only by
                        // sensorType, so any code matching a sensor by id alone matches the first
                        // sensor of that module.
                        HubTank.HubTankSensor tankSensor2 = new HubTank.HubTankSensor();
                        tankSensor2.id = 227L;
                        tankSensor2.mid = 227L;
                        tankSensor2.name = "EC";
                        tankSensor2.value = 1;
                        tankSensor2.sensorType = "ec";
                        autoFillSensorList.add(tankSensor2);

                        HubTank.HubTankSensor tankSensor3 = new HubTank.HubTankSensor();
                        tankSensor3.id = 227L;
                        tankSensor3.mid = 227L;
                        tankSensor3.name = "pH";
                        tankSensor3.value = 769;
                        tankSensor3.sensorType = "ph";
                        autoFillSensorList.add(tankSensor3);

                        HubTank.HubTankSensor tankSensor4 = new HubTank.HubTankSensor();
                        tankSensor4.id = 227L;
                        tankSensor4.mid = 227L;
                        tankSensor4.name = "Temp";
                        tankSensor4.value = 250;
                        tankSensor4.sensorType = "wt";
                        autoFillSensorList.add(tankSensor4);

                        HubTank.HubTankSensor tankSensor5 = new HubTank.HubTankSensor();
                        tankSensor5.id = 227L;
                        tankSensor5.mid = 227L;
                        tankSensor5.name = "WaterLv";
                        tankSensor5.value = 10;
                        tankSensor5.sensorType = "wl";
                        autoFillSensorList.add(tankSensor5);

                        HubTank.HubTankSensor tankSensor6 = new HubTank.HubTankSensor();
                        tankSensor6.id = 232L;
                        tankSensor6.mid = 232L;
                        tankSensor6.name = "Medium Moist";
                        tankSensor6.value = 22;
                        tankSensor6.sensorType = "mm";
                        autoFillSensorList.add(tankSensor6);

                        HubTank.HubTankSensor tankSensor7 = new HubTank.HubTankSensor();
                        tankSensor7.id = 232L;
                        tankSensor7.mid = 232L;
                        tankSensor7.name = "Medium Temp";
                        tankSensor7.value = 173;
                        tankSensor7.sensorType = "mt";
                        autoFillSensorList.add(tankSensor7);

                        HubTank.HubTankSensor tankSensor8 = new HubTank.HubTankSensor();
                        tankSensor8.id = 232L;
                        tankSensor8.mid = 232L;
                        tankSensor8.name = "Medium EC";
                        tankSensor8.value = 0;
                        tankSensor8.sensorType = "me";
                        autoFillSensorList.add(tankSensor8);
                        tankResponse.tankSensor = autoFillSensorList;

                        List<HubTank.HubTankSensor> inlineSensorList = new ArrayList<>();
                        HubTank.HubTankSensor inlineSensor2 = new HubTank.HubTankSensor();
                        inlineSensor2.id = 226L;
                        inlineSensor2.mid = 226L;
                        inlineSensor2.name = "EC";
                        inlineSensor2.value = 4;
                        inlineSensor2.sensorType = "ec";
                        inlineSensorList.add(inlineSensor2);

                        HubTank.HubTankSensor inlineSensor3 = new HubTank.HubTankSensor();
                        inlineSensor3.id = 226L;
                        inlineSensor3.mid = 226L;
                        inlineSensor3.name = "pH";
                        inlineSensor3.value = 774;
                        inlineSensor3.sensorType = "ph";
                        inlineSensorList.add(inlineSensor3);

                        HubTank.HubTankSensor inlineSensor4 = new HubTank.HubTankSensor();
                        inlineSensor4.id = 226L;
                        inlineSensor4.mid = 226L;
                        inlineSensor4.name = "Temp";
                        inlineSensor4.value = 250;
                        inlineSensor4.sensorType = "wt";
                        inlineSensorList.add(inlineSensor4);

                        //test add inline sensor
                        if (getPendingSensorId() > 0){
                            // One-shot addition armed by setTankSensor: the extra inline pH sensor
                            // takes pendingSensorId as both id and mid, and resetting the field
                            // straight away means only the first getTankInfo after setTankSensor
                            // shows it. Example: after setTankSensor with tankNo 2, the next reply
                            // lists four inline sensors, the fourth with id 2 and value 130, and
                            // the reply after that lists three again.
                            HubTank.HubTankSensor inlineSensor5 = new HubTank.HubTankSensor();
                            inlineSensor5.id = getPendingSensorId();
                            inlineSensor5.mid = getPendingSensorId();
                            inlineSensor5.name = "pH";
                            inlineSensor5.value = 130;
                            inlineSensor5.sensorType = "ph";
                            inlineSensorList.add(inlineSensor5);
                            setPendingSensorId(0);
                        }

                        //test remove sensor
                        if (getPendingRemoveId() > 0){
                            // Compares against the id field of this getTankInfo request, not
                            // against pendingRemoveId, so the request must carry a numeric id
                            // whenever a removal is pending, since json.get returns null for a
                            // missing field. The three fixed inline sensors all use 226, so an id
                            // of 226 drops the first one, EC, and clears pendingRemoveId; any
                            // other id leaves both the list and the pending id as they were.
                            for (HubTank.HubTankSensor sensor : inlineSensorList) {
                                if (sensor.id == json.get("id").getAsLong()){
                                    inlineSensorList.remove(sensor);
                                    setPendingRemoveId(0);
                                    // break follows the remove at once; letting the for-each go on
                                    // over the changed list would throw
                                    // ConcurrentModificationException.
                                    break;
                                }
                            }
                        }

                        // Attached only after both adjustments, so the reply shows any sensor
                        // added or removed above.
                        tankResponse.inlineSensor = inlineSensorList;

                        tankResponse.tankNo = 1;
                        tankResponse.name = "Reservoir";
                        // 59395 is also the id of port4 on the mainType 10 devices that
                        // getDeviceList reports, so the tank reply and the device list name the
                        // same port as the auto-fill valve.
                        tankResponse.autoFillValveId = 59395L;
                        tankResponse.autoFillHeight = 10;
                        tankResponse.autoFillFulfilHeight = 100;
                        tankResponse.highEcProtection = 500;
                        tankResponse.lowPhProtection = 100;
                        tankResponse.highPhProtection = 1200;

                        tankResponse.phMonitorOnly = 1;
                        tankResponse.ecMonitorOnly = 1;
                        tankResponse.highPhProtection = 1;

                        byte[] http = converter.toJson(tankResponse).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getDeadband")){
                        // Three fixed deadbands in one reply; they match neither the deadbands in
                        // getTempSetting and getHumidSetting nor those in getRecipeSetting, each
                        // branch keeping its own constants.
                        HubDeadband deadband = new HubDeadband();
                        deadband.cmd = cmd;
                        deadband.msgid = "123456";
                        deadband.tempDeadband = 50;
                        deadband.humidDeadband = 10;
                        deadband.co2Deadband = 20;
                        byte[] http = converter.toJson(deadband).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getPoolAlarmSetting")) {
                        // The request text is parsed once more into ClientBaseHub only to copy its
                        // typeS into the reply; the four min and max pairs that follow are the
                        // same whatever typeS holds.
                        ClientBaseHub clientBaseHub = converter.fromJson(trim, ClientBaseHub.class);
                        HubPoolAlarm poolAlarm = new HubPoolAlarm();
                        poolAlarm.cmd = cmd;
                        poolAlarm.msgid = "123456";
                        poolAlarm.typeS = clientBaseHub.typeS;
                        List<HubPoolAlarm.HubPoolAlarmItem> items = new ArrayList<>();
                        HubPoolAlarm.HubPoolAlarmItem item0 = new HubPoolAlarm.HubPoolAlarmItem();
                        item0.min = 100;
                        item0.max = 200;
                        items.add(item0);

                        HubPoolAlarm.HubPoolAlarmItem item1 = new HubPoolAlarm.HubPoolAlarmItem();
                        item1.min = 101;
                        item1.max = 201;
                        items.add(item1);

                        HubPoolAlarm.HubPoolAlarmItem item2 = new HubPoolAlarm.HubPoolAlarmItem();
                        item2.min = 103;
                        item2.max = 202;
                        items.add(item2);

                        HubPoolAlarm.HubPoolAlarmItem item3 = new HubPoolAlarm.HubPoolAlarmItem();
                        item3.min = 103;
                        item3.max = 203;
                        items.add(item3);
                        poolAlarm.pool = items;
                        byte[] http = converter.toJson(poolAlarm).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getRecipeListAll")){
                        // Seven full recipes with ids 1 to 7 and names recipe0 to recipe6, since
                        // id uses i + 1 and the name uses i; apart from id and name every recipe
                        // carries the same targets and the same two light lines.
                        HubRecipeList recipeList = new HubRecipeList();
                        recipeList.cmd = cmd;
                        recipeList.msgid = "123456";
                        List<HubRecipe> recipes = new ArrayList<>();
                        for (int i=0; i<7; i++){
                            HubRecipe recipe = new HubRecipe();
                            recipe.id = i+1;
                            recipe.name = "recipe"+i;
                            recipe.color = 1;
                            recipe.dayCoolingTarget = 200;
                            recipe.dayHeatingTarget = 100;
                            recipe.nightCoolingTarget = 200;
                            recipe.nightHeatingTarget = 100;
                            recipe.dayHumidifyTarget = 200;
                            recipe.dayDehumidifyTarget = 100;
                            recipe.nightHumidifyTarget = 200;
                            recipe.nightDehumidifyTarget = 100;
                            recipe.dayCo2Target = 200;
                            recipe.nightCo2Target = 100;
                            HubRecipe.HubRecipeLine line1 = new HubRecipe.HubRecipeLine();
                            line1.brightMode = 1;
                            line1.byPower = 100;
                            line1.byAutoDimming = 1600;
                            line1.mode = 1;
                            line1.lightOn = 480;
                            line1.lightOff = 480;
                            line1.firstStartAt = "20221105080000";
                            line1.duration = 480;
                            line1.pauseTime = 480;
                            recipe.line1 = line1;

                            HubRecipe.HubRecipeLine line2 = new HubRecipe.HubRecipeLine();
                            line2.byPower = 100;
                            line2.mode = 1;
                            line2.lightOff = 540;
                            line2.lightOn = 480;
                            line2.firstStartAt = "20221105083000";
                            line2.duration = 480;
                            line2.pauseTime = 480;
                            recipe.line2 = line2;
                            recipes.add(recipe);
                        }
                        recipeList.list = recipes;

                        byte[] http = converter.toJson(recipeList).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getRecipeSetting")){
                        // Returns recipe id 33 whichever recipe the request names; its two light
                        // lines differ in byAutoDimming, 1600 against 1500, and in their start
                        // strings.
                        HubRecipe recipe = new HubRecipe();
                        recipe.cmd = cmd;
                        recipe.msgid = "123456";
                        recipe.id = 33;
                        recipe.name = "recipe1";
                        recipe.tempDeadband = 50;
                        recipe.co2Deadband = 60;
                        recipe.humidDeadband = 50;
                        recipe.color = 1;
                        recipe.dayCoolingTarget = 200;
                        recipe.dayHeatingTarget = 300;
                        recipe.nightCoolingTarget = 170;
                        recipe.nightHeatingTarget = 290;
                        recipe.dayHumidifyTarget = 200;
                        recipe.dayDehumidifyTarget = 300;
                        recipe.nightHumidifyTarget = 200;
                        recipe.nightDehumidifyTarget = 500;
                        recipe.dayCo2Target = 400;
                        recipe.nightCo2Target = 1100;
                        HubRecipe.HubRecipeLine line1 = new HubRecipe.HubRecipeLine();
                        line1.brightMode = 1;
                        line1.byPower = 100;
                        line1.byAutoDimming = 1600;
                        line1.mode = 1;
                        line1.lightOn = 480;
                        line1.lightOff = 480;
                        line1.firstStartAt = "20221105080000";
                        line1.duration = 480;
                        line1.pauseTime = 480;
                        recipe.line1 = line1;
                        HubRecipe.HubRecipeLine line2 = new HubRecipe.HubRecipeLine();
                        line2.byPower = 100;
                        line2.byAutoDimming = 1500;
                        line2.mode = 1;
                        line2.lightOff = 540;
                        line2.lightOn = 480;
                        line2.firstStartAt = "20221105082000";
                        line2.duration = 480;
                        line2.pauseTime = 480;
                        recipe.line2 = line2;

                        byte[] http = converter.toJson(recipe).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("addRecipe")){
                        // Acknowledges a new recipe by echoing the requested name with a random
                        // long id; nextLong covers the whole long range, so the id may be
                        // negative, and two adds are not bound to receive different ids.
                        HubRecipeName name = new HubRecipeName();
                        name.cmd = cmd;
                        name.msgid = "123456";
                        name.id = new Random().nextLong();
                        ClientBaseHub clientBaseHub = converter.fromJson(trim, ClientBaseHub.class);
                        name.name = clientBaseHub.name;
                        byte[] http = converter.toJson(name).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("delRecipe")){
                        // Hand-written JSON with a fixed timestamp that bypasses Gson, so a change
                        // to these field names has to be made in this string; delRecipe gets the
                        // same reply for every recipe.
                        String message = "{\"cmd\": \"delRecipe\", \"msgid\": \"123456\", \"timestamp\": 1588079105}";
                        byte[] http = message.getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getRecipeList")){
                        // Three recipe names whose random long ids are drawn anew on each request,
                        // so the ids from one getRecipeList match neither those of the next call
                        // nor the ids 1 to 7 from getRecipeListAll.
                        HubRecipeNameList recipeList = new HubRecipeNameList();
                        recipeList.cmd = cmd;
                        recipeList.msgid = "123456";
                        List<HubRecipeName> items = new ArrayList<>();
                        HubRecipeName recipe1 = new HubRecipeName();
                        recipe1.name = "Recipe0";
                        recipe1.color = 2;
                        recipe1.id = new Random().nextLong();
                        items.add(recipe1);
                        HubRecipeName recipe2 = new HubRecipeName();
                        recipe2.name = "Recipe1";
                        recipe2.color = 2;
                        recipe2.id = new Random().nextLong();
                        items.add(recipe2);
                        HubRecipeName recipe3 = new HubRecipeName();
                        recipe3.name = "Recipe2";
                        recipe3.color = 2;
                        recipe3.id = new Random().nextLong();
                        items.add(recipe3);
                        recipeList.list = items;
                        byte[] http = converter.toJson(recipeList).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("getDeviceList")){
                        HubDeviceList deviceList = new HubDeviceList();
                        deviceList.cmd = cmd;
                        deviceList.msgid = "123456";
                        deviceList.sn = "BHESimulator01";
                        List<HubDevice> devices = new ArrayList<>();
                        for (int i=0; i<5; i++){
                            HubDevice device = new HubDevice();
                            device.name = "co2"+i;
                            device.id = i+10;
                            device.mainType = 1;
                            // Odd i gives type 65 and even i gives 74, so the five co2 devices go
                            // out as 74, 65, 74, 65, 74; online, manual and workingStatus are
                            // drawn at random for each.
                            device.type = i%2==1?65:74;
                            device.online = new Random().nextInt(2);
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            devices.add(device);
                        }
                        for (int i=0; i<6; i++){
                            HubDevice device = new HubDevice();
                            device.name = "Temp"+i;
                            device.id = i+20;
                            device.mainType = 2;
                            device.type = i%2==1?69:66;
                            device.online = new Random().nextInt(2);
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            devices.add(device);
                        }
                        for (int i=0; i<3; i++){
                            HubDevice device = new HubDevice();
                            device.name = "Humid"+i;
                            device.id = i+30;
                            device.mainType = 3;
                            device.type = i%2==1?67:68;
                            // Online is i % 2 here instead of random, so Humid0 and Humid2 report
                            // offline and Humid1 online; the Timer, Pump and Valve groups below
                            // follow the same pattern.
                            device.online = i%2;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            devices.add(device);
                        }
                        for (int i=0; i<2; i++){
                            HubDevice device = new HubDevice();
                            device.name = "Line"+(i+1);
                            device.id = i+40;
                            device.mainType = 4;
                            // Lines carry a lineNo of 1 and 2 instead of a type, are always
                            // online, and get a random lightPower from 0 to 59; lightType is 0 for
                            // Line1 and 1 for Line2.
                            device.lineNo = i+1;
                            device.online = 1;
                            device.lightPower = new Random().nextInt(60);
                            device.lightType = i;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            devices.add(device);
                        }
                        for (int i=0; i<3; i++){
                            HubDevice device = new HubDevice();
                            device.name = "Timer"+i;
                            device.id = i+50;
                            device.mainType = 5;
                            device.type = 79;
                            device.online = i%2;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            devices.add(device);
                        }
                        for (int i=0; i<2; i++){
                            HubDevice device = new HubDevice();
                            device.name = "IO4";
                            device.id = i+63;
                            device.mainType = 6;
                            device.type = 75;
                            // online = 1 - i puts the first device of each two-device group online
                            // and the second offline, and the IO12 and second IO4 groups repeat
                            // this.
                            device.online = 1-i;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            // nextInt(0xFF) yields an auto-fill valve id from 0 to 254, drawn per
                            // device, so it usually points at no port listed in this reply.
                            device.autoFillValveId = new Random().nextInt(0xFF);
                            List<HubDevicePort> ports = new ArrayList<>();
                            // Four ports per device, port0 of type 66 and the rest 73. Port ids
                            // 59910 to 59913 do not depend on i, so both devices of this group
                            // report the same four port ids.
                            for(int j=0; j<4; j++) {
                                HubDevicePort port = new HubDevicePort();
                                port.name = "port"+j;
                                port.type = 73;
                                if (j==0)
                                    port.type = 66;

                                port.id = 59910+j;
                                port.manual = new Random().nextInt(2);
                                // A port's working status is drawn from 0 to 3 and its color from
                                // 0 to 8, narrower ranges than the device-level working status of
                                // 0 to 14.
                                port.workingStatus = new Random().nextInt(4);
                                port.color = new Random().nextInt(9);
                                ports.add(port);
                            }
                            device.port = ports;
                            devices.add(device);
                        }
                        for (int i=0; i<4; i++) {
                            HubDevice device = new HubDevice();
                            device.name = "Pump" + (i);
                            device.id = i + 70;
                            device.mainType = 7;
                            device.type = 75;
                            device.online = i % 2;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            device.autoFillValveId = new Random().nextInt(0xFF);
                            device.color = new Random().nextInt(9);
                            devices.add(device);
                        }
                        for (int i=0; i<3; i++) {
                            HubDevice device = new HubDevice();
                            device.name = "Valve" + (i);
                            device.id = i + 80;
                            device.mainType = 8;
                            device.type = 73;
                            device.online = i % 2;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            device.autoFillValveId = new Random().nextInt(0xFF);
                            device.color = new Random().nextInt(9);
                            devices.add(device);
                        }
                        for (int i=0; i<2; i++){
                            HubDevice device = new HubDevice();
                            device.name = "IO12";
                            device.id = i+90;
                            device.mainType = 9;
                            device.type = 69;

                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            device.autoFillValveId = new Random().nextInt(0xFF);
                            device.online = 1-i;
                            List<HubDevicePort> ports = new ArrayList<>();
                            // Twelve ports named port1 to port12 with ids 59360 + j + 20·i: device
                            // 0 gets 59360–59371 and device 1 gets 59380–59391, so the two ranges
                            // do not overlap. The valve ids used by getDeviceSetting (59360–59367)
                            // and by addPumpValve fall in device 0's range.
                            for(int j=0; j<12; j++) {
                                HubDevicePort port = new HubDevicePort();
                                port.name = "port"+(j+1);
                                port.type = 73;
                                port.id = 59360+j+i*20;
                                port.manual = new Random().nextInt(2);
                                port.workingStatus = new Random().nextInt(4);
                                port.color = new Random().nextInt(9);
                                ports.add(port);
                            }
                            device.port = ports;
                            devices.add(device);
                        }
                        for (int i=0; i<2; i++){
                            HubDevice device = new HubDevice();
                            device.name = "IO4";
                            device.id = i+100;
                            device.mainType = 10;
                            device.type = 129;
                            device.online = 1-i;
                            device.manual = new Random().nextInt(2);
                            device.workingStatus = new Random().nextInt(15);
                            device.autoFillValveId = new Random().nextInt(0xFF);
                            List<HubDevicePort> ports = new ArrayList<>();

                            // Four fixed ports with ids 59392 to 59395; port1 names port4 (59395)
                            // as its auto-fill valve and port2 lists two valve ids. As in the
                            // first IO4 group, both devices of this group reuse the same port ids.
                            HubDevicePort port = new HubDevicePort();
                            port.name = "port1";
                            port.type = 75;
                            port.id = 59392;
                            port.manual = new Random().nextInt(2);
                            port.workingStatus = new Random().nextInt(4);
                            port.color = new Random().nextInt(9);
                            port.autoFillValveId = 59395;
                            ports.add(port);

                            HubDevicePort port2 = new HubDevicePort();
                            port2.name = "port2";
                            port2.type = 75;
                            port2.id = 59393;
                            port2.manual = new Random().nextInt(2);
                            port2.workingStatus = new Random().nextInt(4);
                            port2.color = new Random().nextInt(9);
                            port2.autoFillValveId = 0;
                            List<Long> valve = new ArrayList<>();
                            valve.add(59913L);
                            valve.add(59907L);
                            port2.valve = valve;
                            ports.add(port2);

                            HubDevicePort port3 = new HubDevicePort();
                            port3.name = "port3";
                            port3.type = 75;
                            port3.id = 59394;
                            port3.manual = new Random().nextInt(2);
                            port3.workingStatus = new Random().nextInt(4);
                            port3.color = new Random().nextInt(9);
                            port3.autoFillValveId = 0;
                            ports.add(port3);

                            HubDevicePort port4 = new HubDevicePort();
                            port4.name = "port4";
                            port4.type = 75;
                            port4.id = 59395;
                            port4.manual = new Random().nextInt(2);
                            port4.workingStatus = new Random().nextInt(4);
                            port4.color = new Random().nextInt(9);
                            port4.autoFillValveId = 0;
                            ports.add(port4);

                            device.port = ports;

                            devices.add(device);
                        }
                        deviceList.list = devices;

                        // each device is sent as its own packet
                        for (int i = 0; i < devices.size(); i++) {
                            // Each device goes out as a separate packet tagged with unpackId, its
                            // 1-based position, and unpackAll, the total. All packets but the last
                            // carry msgid "123456up" and the last carries "123456": with 32
                            // devices, packets 1–31 say "123456up" and packet 32 says "123456".
                            // iSender stays null in this branch, so the common send after the
                            // chain adds nothing.
                            HubDeviceSingle deviceSingle = new HubDeviceSingle();
                            deviceSingle.sn = "BHESimulator01";
                            deviceSingle.cmd = cmd;
                            deviceSingle.data = devices.get(i);
                            // For the last index unpackId = size is the same as i + 1, so the
                            // numbering still runs 1 to n without a gap and only msgid marks the
                            // end.
                            if (i == devices.size()-1) {
                                deviceSingle.unpackId = devices.size();
                                deviceSingle.unpackAll = devices.size();
                                deviceSingle.msgid = "123456";
                            } else {
                                deviceSingle.unpackId = i+1;
                                deviceSingle.unpackAll = devices.size();
                                deviceSingle.msgid = "123456"+"up";
                            }
                            byte[] mm = converter.toJson(deviceSingle).getBytes(StandardCharsets.UTF_8);
                            // Sent directly inside the loop, so packets leave in list order, one
                            // per device.
                            manager.send(new ISendable() {
                                @Override
                                public byte[] parse() {
                                    return ShareInfo.getInstance().packData(mm);
                                }
                            });
                            try {
                                // Sleeps 50 ms after each packet on the thread that delivered this
                                // read callback, so 32 devices hold it for about 32 × 50 = 1600 ms
                                // before another message is handled here; an interrupt is
                                // swallowed and the loop goes on.
                                Thread.sleep(50);
                            } catch (Exception ignored){ }
                        }
                    } else if (cmd.equals("getDeviceSetting")){
                        // Device settings for the id in the request; only mainType and type depend
                        // on that id, and every timer, valve and manual field below is the same
                        // for every device.
                        HubDeviceSetting setting = new HubDeviceSetting();
                        setting.cmd = cmd;
                        setting.msgid = "123456";
                        setting.sn = "BHESimulator01";
                        setting.model = "BEHIVE-E";
                        // The request must carry an integer id: json.get returns null when the
                        // field is absent, and getAsInt on that throws before any reply is built.
                        setting.id = json.get("id").getAsInt();
                        setting.name = "ssdfsdf";
                        setting.funcName = "fun";
                        // Ids above 100 map to mainType 10 with a random type from 64 to 73
                        // (nextInt(10) + 64); other ids use id / 10, e.g. 25 → 2 → type 69 and 63
                        // → 6 → type 73. Id 100 yields mainType 10 and ids below 10 yield 0, and
                        // with no matching case type keeps the value HubDeviceSetting starts with.
                        if (setting.id > 100) {
                            setting.mainType = 10;
                            setting.type = new Random().nextInt(10) + 64;
                        }else{
                            setting.mainType = (int) (setting.id / 10);
                            switch (setting.mainType) {
                                case 1:
                                    setting.type = 65;
                                    break;
                                case 2:
                                    setting.type = 69;
                                    break;
                                case 3:
                                    setting.type = 67;
                                    break;
                                case 4:
                                    setting.type = 72;
                                    break;
                                case 5:
                                    setting.type = 79;
                                    break;
                                case 6:
                                    setting.type = 73;
                                    break;
                                case 7:
                                    setting.type = 75;
                                    break;
                                case 8:
                                    setting.type = 73;
                                    break;
                                case 9:
                                    setting.type = 69;
                                    break;
                            }
                        }
                        // A positive deviceType stored by an earlier setDeviceType replaces
                        // whichever type was derived above, including the random one, until
                        // another setDeviceType sets it to 0 or below.
                        if (getDeviceType() > 0)
                            setting.type = getDeviceType();

                        setting.manual = 1;
                        setting.manualOnTime = 500;
                        setting.hotStartDelay = 1;
                        setting.manualOnMode = 1;
                        setting.manualOnLeftTime = 50;

                        setting.fanNormallyOpen = 1;
                        setting.hvacMode = 1;

                        setting.mode = 1;
                        setting.firstStartAt = "20221205111500";
                        List<HubOnAtDuration> timerList = new ArrayList<>();
                        // Four identical timer slots, all enabled, with the same onAt and duration
                        // values.
                        for (int i=0; i<4; i++){
                            HubOnAtDuration timer = new HubOnAtDuration();
                            timer.duration = 320;
                            timer.onAt = 480;
                            timer.en = 1;
                            timerList.add(timer);
                        }
                        setting.list = timerList;

                        setting.startAt = 480;
                        setting.duration = 300;
                        setting.pauseTime = 1000;
                        setting.times = 10;
                        setting.tankNo = 1;
                        setting.color = 1;

                        List<Long> valveId = new ArrayList<>();
                        // Eight valve ids, 59360 to 59367, which are port1 to port8 of the first
                        // IO12 device in the getDeviceList reply.
                        for (int i=0; i<8; i++){
                            valveId.add(59360L+i);
                        }
                        setting.valve = valveId;
                        byte[] http = converter.toJson(setting).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("findLocation")){
                        // Fixed literal reply with a fixed serial and timestamp, sent for every
                        // findLocation request.
                        String message = "{\"cmd\": \"findLocation\", \"msgid\": \"123456\", \"sn\":\"BHEAABBCCDD\", \"timestamp\": 1588079105}";
                        byte[] http = message.getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("setDeviceType")){
                        // Stores the requested type, which must be present as an integer, and
                        // echoes the raw request text back. The branch sends and returns itself
                        // because setDeviceType also starts with "set": falling through would send
                        // this reply and then the generic echo, two replies for one request.
                        setDeviceType(json.get("type").getAsInt());
                        byte[] http = trim.getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        iSender.send(iSendable);
                        return;
                    } else if (cmd.equals("getSensorList")){
                        // Eleven sensors in three modules: 225 with four type-0 readings all set
                        // to -9999, 226 with four type-1 readings, and 232 with three medium
                        // readings; as in getTankInfo, the sensors of one module share id and mid
                        // and differ in sensorType.
                        HubSensorList sensorList = new HubSensorList();
                        sensorList.cmd = cmd;
                        sensorList.msgid = "123456";
                        sensorList.timestamp = 1588079105;
                        List<HubSensor> sensors = new ArrayList<>();
                        // names[0] to names[3] are used by both modules 225 and 226, and names[4]
                        // to names[6] only by module 232.
                        String[] names = {"EC","pH","Temp","WaterLv","Medium Moist","Medium Temp","Medium EC"};

                        HubSensor sensor1 = new HubSensor();
                        sensor1.id = 225L;
                        sensor1.mid = 225L;
                        sensor1.name = names[0];
                        sensor1.value = -9999;
                        sensor1.tankNo = 0;
                        sensor1.type = 0;
                        sensor1.sensorType = "ec";
                        sensors.add(sensor1);

                        HubSensor sensor2 = new HubSensor();
                        sensor2.id = 225L;
                        sensor2.mid = 225L;
                        sensor2.name = names[1];
                        sensor2.value = -9999;
                        sensor2.tankNo = 0;
                        sensor2.type = 0;
                        sensor2.sensorType = "ph";
                        sensors.add(sensor2);

                        HubSensor sensor3 = new HubSensor();
                        sensor3.id = 225L;
                        sensor3.mid = 225L;
                        sensor3.name = names[2];
                        sensor3.value = -9999;
                        sensor3.tankNo = 0;
                        sensor3.type = 0;
                        sensor3.sensorType = "wt";
                        sensors.add(sensor3);

                        HubSensor sensor4 = new HubSensor();
                        sensor4.id = 225L;
                        sensor4.mid = 225L;
                        sensor4.name = names[3];
                        sensor4.value = -9999;
                        sensor4.tankNo = 0;
                        sensor4.type = 0;
                        sensor4.sensorType = "wl";
                        sensors.add(sensor4);

                        HubSensor sensor5 = new HubSensor();
                        sensor5.id = 226L;
                        sensor5.mid = 226L;
                        sensor5.name = names[0];
                        sensor5.value = 100;
                        sensor5.tankNo = 0;
                        sensor5.type = 1;
                        sensor5.sensorType = "ec";
                        sensors.add(sensor5);

                        HubSensor sensor6 = new HubSensor();
                        sensor6.id = 226L;
                        sensor6.mid = 226L;
                        sensor6.name = names[1];
                        sensor6.value = 130;
                        sensor6.tankNo = 0;
                        sensor6.type = 1;
                        sensor6.sensorType = "ph";
                        sensors.add(sensor6);

                        HubSensor sensor7 = new HubSensor();
                        sensor7.id = 226L;
                        sensor7.mid = 226L;
                        sensor7.name = names[2];
                        sensor7.value = 145;
                        sensor7.tankNo = 0;
                        sensor7.type = 1;
                        sensor7.sensorType = "wt";
                        sensors.add(sensor7);

                        HubSensor sensor8 = new HubSensor();
                        sensor8.id = 226L;
                        sensor8.mid = 226L;
                        sensor8.name = names[3];
                        sensor8.value = 150;
                        sensor8.tankNo = 0;
                        sensor8.tankNo = 0;
                        sensor8.type = 1;
                        sensor8.sensorType = "wl";
                        sensors.add(sensor8);

                        HubSensor sensor9 = new HubSensor();
                        sensor9.id = 232L;
                        sensor9.mid = 232L;
                        sensor9.name = names[4];
                        sensor9.value = 22;
                        sensor9.tankNo = 0;
                        sensor9.type = 0;
                        sensor9.sensorType = "mm";
                        sensors.add(sensor9);

                        HubSensor sensor10 = new HubSensor();
                        sensor10.id = 232L;
                        sensor10.mid = 232L;
                        sensor10.name = names[5];
                        sensor10.value = 167;
                        sensor10.tankNo = 0;
                        sensor10.type = 0;
                        sensor10.sensorType = "mt";
                        sensors.add(sensor10);

                        HubSensor sensor11 = new HubSensor();
                        sensor11.id = 232L;
                        sensor11.mid = 232L;
                        sensor11.name = names[6];
                        sensor11.value = 167;
                        sensor11.type = 0;
                        sensor11.sensorType = "me";
                        sensors.add(sensor11);

                        sensorList.list = sensors;

                        byte[] http = converter.toJson(sensorList).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("addPumpValve")){
                        // Confirms with the fixed id 1232 and three valve ids, stamped with the
                        // current time in seconds; the request body is not read, so every add
                        // returns the same id.
                        PumpValveResponse pumpValveResponse = new PumpValveResponse();
                        pumpValveResponse.cmd = cmd;
                        pumpValveResponse.msgid = "123456";
                        pumpValveResponse.timestamp = new Date().getTime()/1000L;
                        pumpValveResponse.id = 1232L;
                        List<Long> valveIds = new ArrayList<>();
                        valveIds.add(59360L);
                        valveIds.add(59362L);
                        valveIds.add(59363L);
                        pumpValveResponse.valve = valveIds;

                        byte[] http = converter.toJson(pumpValveResponse).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("delPumpValve")){
                        // Same reply shape as addPumpValve but with a fixed timestamp and two
                        // valve ids, 59360 and 59363.
                        PumpValveResponse pumpValveResponse = new PumpValveResponse();
                        pumpValveResponse.cmd = "delPumpValve";
                        pumpValveResponse.msgid = "123456";
                        pumpValveResponse.timestamp = 1588079105;
                        pumpValveResponse.id = 1232L;
                        List<Long> valveIds = new ArrayList<>();
                        valveIds.add(59360L);
                        valveIds.add(59363L);
                        pumpValveResponse.valve = valveIds;

                        byte[] http = converter.toJson(pumpValveResponse).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                    } else if (cmd.equals("setTankSensor")) {
                        // The reply lists four fixed sensors with ids 200–203, mids 300–303,
                        // values 30–33 and tankNo and type equal to their index, plus a fifth
                        // built from the request's id, tankNo and type with mid 310. All three
                        // fields must be present, since each is read through json.get followed by
                        // a getAs call.
                        HubSensorList sensorList = new HubSensorList();
                        sensorList.cmd = cmd;
                        sensorList.msgid = "123456";
                        sensorList.timestamp = new Date().getTime()/1000L;
                        List<HubSensor> sensors = new ArrayList<>();
                        String[] names = {"EC", "pH", "Temp", "WaterLv"};
                        for (int i= 0; i<4; i++){
                            HubSensor sensor = new HubSensor();
                            sensor.id = 200+i;
                            sensor.mid = 300+i;
                            sensor.name = names[i];
                            sensor.value = 30+i;
                            sensor.tankNo = i;
                            sensor.type = i;
                            sensors.add(sensor);
                        }
                        HubSensor sensor = new HubSensor();
                        sensor.id = json.get("id").getAsLong();
                        sensor.tankNo = json.get("tankNo").getAsInt();
                        sensor.type = json.get("type").getAsInt();
                        sensor.mid = 310;
                        sensors.add(sensor);

                        sensorList.list = sensors;

                        // Arms the next getTankInfo with the request's tankNo and cancels any
                        // pending removal; a tankNo of 0 arms nothing, because getTankInfo only
                        // acts on a positive value.
                        pendingSensorId = sensor.tankNo;
                        pendingRemoveId = 0;
                        byte[] http = converter.toJson(sensorList).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        // Sent and returned here so that the generic "set" echo after the chain
                        // does not add a second reply.
                        iSender.send(iSendable);
                        return;
                    } else if (cmd.equals("delTankSensor")){
                        // The reply object is a HubSensorList held as BaseHub, and only cmd, msgid
                        // and timestamp are set on it. The loop over the four fixed sensors
                        // 200–203 checks the requested id: with id 201, pendingRemoveId becomes
                        // 201 and pendingSensorId 0, while an id outside 200–203 changes neither
                        // field.
                        BaseHub base = new HubSensorList();
                        base.cmd = cmd;
                        base.msgid = "123456";
                        base.timestamp = new Date().getTime()/1000L;
                        List<HubSensor> sensors = new ArrayList<>();
                        String[] names = {"EC", "pH", "Temp", "WaterLv"};
                        for (int i= 0; i<4; i++){
                            HubSensor sensor = new HubSensor();
                            sensor.id = 200+i;
                            sensor.mid = 300+i;
                            sensor.name = names[i];
                            sensor.value = 30+i;
                            sensor.tankNo = i;
                            sensor.type = i;
                            sensors.add(sensor);
                        }
                        for (HubSensor sensor : sensors) {
                            // The request must carry a numeric id, and the break right after
                            // remove keeps the for-each from moving on over the changed list.
                            if (sensor.id == json.get("id").getAsLong()){
                                sensors.remove(sensor);
                                pendingSensorId = 0;
                                pendingRemoveId = sensor.id;
                                break;
                            }
                        }

                        byte[] http = converter.toJson(base).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        // Returning here skips the common send at the end, which would otherwise
                        // find iSender set and send this reply a second time.
                        iSender.send(iSendable);
                        return;
                    } else if (cmd.equals("deleteDevice")){
                        // Fixed acknowledgement carrying a fixed serial and timestamp; the id of
                        // the device to delete is not read.
                        BaseHub base = new BaseHub();
                        base.cmd = cmd;
                        base.msgid = "123456";
                        base.sn = "BHEAABBCCDD";
                        base.timestamp = 1588079105;

                        byte[] http = converter.toJson(base).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        iSender.send(iSendable);
                        return;
                    } else if (cmd.equals("setTime")){
                        // Echoes the request mapped through HubTime, so only fields that class
                        // declares are kept, since Gson drops unknown names; sn and timestamp are
                        // then overwritten with the fixed serial and the current time in seconds.
                        HubTime base = converter.fromJson(json, HubTime.class);
                        base.sn = "BHESimulator01";
                        base.timestamp = new Date().getTime()/1000L;

                        byte[] http = converter.toJson(base).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        iSender.send(iSendable);
                        return;
                    } else if (cmd.equals("setDeviceName")){
                        // Round-trips the request through HubSubDeviceName, which keeps only the
                        // fields that class maps and changes none of them.
                        HubSubDeviceName base = converter.fromJson(json, HubSubDeviceName.class);
                        byte[] http = converter.toJson(base).getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        iSender.send(iSendable);
                        return;
                    } else if (cmd.equals("setName")){
                        // Echoes the trimmed request text byte for byte, so the reply keeps the
                        // request's own formatting and msgid, unlike the generic echo below.
                        byte[] http = trim.getBytes(StandardCharsets.UTF_8);
                        iSender = manager;
                        iSendable = new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        };
                        iSender.send(iSendable);
                        return;
                    }

                    // Single send point for the branches that only prepared a reply; it does
                    // nothing for getDeviceList, reportWarning and any unrecognised command, since
                    // those leave iSender null.
                    if (iSender != null) {
                        iSender.send(iSendable);
                    }
                    // echo back any other "set" command unchanged
                    if (cmd.startsWith("set")){
                        // json.toString() re-serializes the parsed object, so the echo is compact
                        // JSON rather than the exact request text. Every "set" branch above sends
                        // and returns first, so only set commands without a branch of their own
                        // reach this echo.
                        byte[] http = json.toString().getBytes(StandardCharsets.UTF_8);
                        manager.send(new ISendable() {
                            @Override
                            public byte[] parse() {
                                return ShareInfo.getInstance().packData(http);
                            }
                        });
                    }
                }
            }

            @Override
            public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                // parse() runs again on the ISendable that was just sent, which repeats packData;
                // the first six bytes are skipped and the rest is logged as UTF-8 text, so every
                // packet logged here has to be at least six bytes long, or copyOfRange throws.
                byte[] bytes = data.parse();
                byte[] messageBodyByte = Arrays.copyOfRange(bytes, 6, bytes.length);
                String sendHex = new String(messageBodyByte, Charset.forName("utf-8"));
                Log.d("Bonjour", "客户端发送数据回调:" + sendHex);
            }

            @Override
            public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
                // Only logs; heartbeat timing is driven by the pulse frequency set in the options,
                // and answers arrive as "ack" in onSocketReadResponse.
                Log.d("Bonjour", "客户端发送心跳包" );
            }

            @Override
            public void onSocketIOThreadStart(String action) {
                Log.i( "Bonjour", "onSocketIOThreadStart");
            }

            @Override
            public void onSocketIOThreadShutdown(String action, Exception e) {
                Log.i( "Bonjour", "onSocketIOThreadShutdown");
                // Ends in the same service-manager reset as a failed connection or a
                // disconnection, so whichever of these callbacks fires, the application sees one
                // kind of reset.
                BeleafApp.getApplicationInstance().getServiceManager().reset();
            }
        });

        // 如果连接处于连接状态就先断开连接
        if (manager.isConnect())
        {
            // Resetting the service manager right after the disconnect matches what the
            // disconnection callbacks do, so a repeated call leaves the application in the same
            // state as a dropped link before the new connect starts.
            manager.disconnect();
            BeleafApp.getApplicationInstance().getServiceManager().reset();
        }
        // connect() runs whether or not a disconnect happened just before; its outcome arrives
        // later through onSocketConnectionSuccess or onSocketConnectionFailed.
        manager.connect();

    }
}
