/*
 * Settings of one device in public fields. Timing can come as a list of HubOnAtDuration entries or
 * as the single values startAt, duration, pauseTime and times. valve holds a list of Long values,
 * and isAutoFillValve is an int.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * valve and list stay null until assigned. firstStartAt is "yyyyMMddHHmmss".
 */
public class HubDeviceSetting extends BaseHub {
    public String model;
    public long id;
    public String name;
    public String funcName;
    public int mainType;
    public int type;
    public int manual;
    public int manualOnTime;
    public int manualOnMode;
    public int manualOnLeftTime;
    public int hotStartDelay;
    public int fanNormallyOpen;
    public int hvacMode;
    public int mode;
    public String firstStartAt;
    public List<HubOnAtDuration> list;
    public int startAt;
    public int duration;
    public int pauseTime;
    public int times;
    public int tankNo;
    public int color;
    public List<Long> valve;
    public int isAutoFillValve;
}
