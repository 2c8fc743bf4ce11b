package com.lantarel.beleaf.mode;

/**
 * One device of a getDeviceList reply split over several frames (unpackId of unpackAll).
 */
public class HubDeviceSingle extends BaseHub {
    public HubDevice data;
}
