/*
 * Serializable, as is HubDevicePort in port, so a device and its ports can pass whole through Java
 * serialization. valve holds a list of Long values.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * port and valve stay null until assigned.
 */
public class HubDevice implements java.io.Serializable {
    public long id;
    public String name;
    public int mainType;
    public int type;
    public int online;
    public int manual;
    public int workingStatus;
    public int lineNo;
    public int lightPower;
    public int lightType;
    public long autoFillValveId;
    public int color;
    public List<Long> valve;
    public List<HubDevicePort> port;
}
