package com.lantarel.beleaf.mode;

/**
 * Name of a registered hub, keyed by its serial number, so the table holds one row per hub and
 * insertOrReplace overwrites it.
 */
public class HubNameSN {

    private String sn;
    private String deviceName;

    public HubNameSN() {
    }

    public HubNameSN(String sn, String deviceName) {
        this.sn = sn;
        this.deviceName = deviceName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
