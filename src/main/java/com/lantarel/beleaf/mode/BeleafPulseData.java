/*
 * Builds a simulated heartbeat report each time parse is called. A HubResonse with a fixed
 * simulator identity is filled with random readings, serialized to JSON with Gson and passed to
 * ShareInfo's packData, and those bytes are returned. Depending on isBHE, the report carries
 * either four reservoirs of sixteen pump or valve entries each, or climate readings plus a
 * calendar. The static warning field is the only state kept between calls, and all instances share
 * it.
 */
package com.lantarel.beleaf.mode;

import com.google.gson.Gson;

import com.lantarel.beleaf.utils.ShareInfo;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class BeleafPulseData implements IPulseSendable {
    /**
     * Toggles 0, 1, 0, … across parse calls that take the isBHE branch, so successive reports
     * alternate co2State.
     */
    private static int warning = 0;

    // 心跳包数据
    @Override
    public byte[] parse() {
        HubResonse hubResonse = new HubResonse();
        hubResonse.setCmd("report");
        hubResonse.setMsgid("123456");
        // Timestamp in whole seconds since the epoch.
        hubResonse.setTimestamp(new Date().getTime() / 1000);
        hubResonse.setNtpzone("+00:00");
        hubResonse.setSn("BHESimulator01");
        hubResonse.setModel("BH");
        hubResonse.setName("BHESimulator01");
        hubResonse.setNameSeq(2L);
        hubResonse.setDayNight(1);
        hubResonse.setMaintain(0);
        // isBHE is checked right after the fixed fields are set, and only one of the two branches
        // fills the report.
        if (!hubResonse.isBHE()) {
            List<HubPoolResonse> pool = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                HubPoolResonse hubPoolResonse = new HubPoolResonse();
                hubPoolResonse.no = 2L;
                // Names come out as Reservoir01, Reservoir11, Reservoir21 and Reservoir31, and
                // every reservoir gets no 2.
                hubPoolResonse.name = "Reservoir" + i + "1";
                List<HubPumpValveWorkStatus> workingList = new ArrayList<>();
                for (int j = 0; j < 16; j++) {
                    HubPumpValveWorkStatus hubPumpValveWorkStatus = new HubPumpValveWorkStatus();
                    // Even indexes get type 73 and odd ones 75, so entries alternate between the
                    // two; ids run from 12333 to 12348.
                    hubPumpValveWorkStatus.type = j % 2 == 1 ? 75 : 73;
                    hubPumpValveWorkStatus.name = "CB12-P1111";
                    hubPumpValveWorkStatus.id = (j + 12333);
                    // nextInt(1) can only return 0, so manual is always 1; workingStatus ranges
                    // from 0 to 14.
                    hubPumpValveWorkStatus.manual = new Random().nextInt(1) + 1;
                    hubPumpValveWorkStatus.workingStatus = new Random().nextInt(15);
                    hubPumpValveWorkStatus.mode = 1;
                    hubPumpValveWorkStatus.color = 2;
                    hubPumpValveWorkStatus.online = 1;
                    hubPumpValveWorkStatus.manualOnTime = 500;
                    hubPumpValveWorkStatus.manualOnLeftTime = 200;
                    hubPumpValveWorkStatus.nextLeftTime = 1000;
                    workingList.add(hubPumpValveWorkStatus);
                }
                hubPoolResonse.workingList = workingList;
                hubPoolResonse.inlineEc = -9999;
                hubPoolResonse.inlinePh = -9999;
                hubPoolResonse.inlineWt = -9999;
                // Tank readings are random values from 0 to 99, and wl runs from 0 to 9.
                hubPoolResonse.tankEc = new Random().nextInt(100);
                hubPoolResonse.tankPh = new Random().nextInt(100);
                hubPoolResonse.tankWt = new Random().nextInt(100);
                hubPoolResonse.wl = new Random().nextInt(10);
                pool.add(hubPoolResonse);
            }
            hubResonse.setPool(pool);
        } else {
            // Truncated to the range 800 to 1799. Below, ppfd covers 80 to 179 and vpd 800 to
            // 1799, temp and humid are 0 to 99, and each state is 0 to 2.
            hubResonse.setCo2((int) (Math.random() * 1000 + 800));
            hubResonse.setCo2Lock(0);
            hubResonse.setCo2State(warning);
            warning = 1 - warning;
            hubResonse.setTemp(new Random().nextInt(100));
            hubResonse.setTempLock(0);
            hubResonse.setHumid(new Random().nextInt(100));
            hubResonse.setHumidState(new Random().nextInt(3));
            hubResonse.setPpfd((int) (Math.random() * 100 + 80));
            hubResonse.setPpfdState(new Random().nextInt(3));
            hubResonse.setVpd((int) (Math.random() * 1000 + 800));
            hubResonse.setVpdState(new Random().nextInt(3));
            HubCalendar calendar = new HubCalendar();
            calendar.name = "Flow";
            calendar.week = "--";
            calendar.day = "--";
            hubResonse.setCalendar(calendar);
        }
        Gson jsonConverter = new Gson();
        String result = jsonConverter.toJson(hubResonse);
        // Encoded with the platform default charset before being passed to packData.
        byte[] bodyBytes = result.getBytes(Charset.defaultCharset());
        return ShareInfo.getInstance().packData(bodyBytes);
    }
}
