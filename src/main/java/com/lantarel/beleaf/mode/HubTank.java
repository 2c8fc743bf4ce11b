/*
 * BaseHub subtype describing one tank: auto-fill values, monitor-only and protection flags, an
 * optional HubPump, and two HubTankSensor lists. The nested classes are plain holders without
 * behaviour.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

public class HubTank extends BaseHub {
    public long autoFillValveId;
    public int autoFillHeight;
    public int autoFillFulfilHeight;
    public int tankNo;

    public String name;

    public int ecMonitorOnly;
    public int phMonitorOnly;
    public int wlMonitorOnly;

    public int highEcProtection;
    public int highPhProtection;
    public int lowPhProtection;

    public HubPump pump;
    public List<HubTankSensor> tankSensor;
    public List<HubTankSensor> inlineSensor;

    public static class HubPump {
        public long id;
        public String name;
        public int color;
        /**
         * Valves are listed as Long values; the list stays null until assigned.
         */
        public List<Long> valve;
    }

    /**
     * Used by both the tankSensor and the inlineSensor lists.
     */
    public static class HubTankSensor {
        public long id;
        public String sensorType;
        public String name;
        public int value;
        public long mid;
    }


}
