/*
 * Settings of one light line: type and brightness choices, the schedule or cycle timing the class
 * comment describes, and further delay, dimming and sunrise/sunset values. All of them are ints
 * except firstStartAt.
 */
package com.lantarel.beleaf.mode;

/**
 * mode 1 = schedule (lightOn/lightOff in minutes), 2 = cycle (firstStartAt, duration, pauseTime).
 */
public class HubLightLine extends BaseHub {
    public int lightType;
    public int brightMode;
    public int byPower;
    public int byAutoDimming;
    public int mode;
    public int lightOn;
    public int lightOff;
    public String firstStartAt;
    public int duration;
    public int pauseTime;
    public int hidDelay;
    public int tempStartDimming;
    public int tempDimmingMin;
    public int tempOffDimming;
    public int sunriseSunSet;
}
