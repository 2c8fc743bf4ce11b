/*
 * One entry of HubDeviceSetting.list: an onAt time, a duration and an en switch.
 */
package com.lantarel.beleaf.mode;

public class HubOnAtDuration {
    public int onAt;
    public int duration;
    public int en;
}
