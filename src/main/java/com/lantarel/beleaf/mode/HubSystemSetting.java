/*
 * BaseHub subtype holding settings as public fields: model, firmware and bootload version strings,
 * day-night and light options, time and unit choices, ntpzone and maintain.
 */
package com.lantarel.beleaf.mode;

public class HubSystemSetting extends BaseHub {
    public String model;

    public String firmwareVer;
    public String bootloadVer;

    public int dayNightMode;
    public int lightIntensity;
    public int photocellSensitivity;

    public int timeFormat;
    public int dayTime;
    public int nightTime;
    public int tempUnit;
    public int ecUnit;
    public String time;
    public String ntpzone;
    public int maintain;



}
