package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * valve stays null until assigned. markHide is set by the app only.
 */
public class HubDevicePort implements java.io.Serializable {
    public long id;
    public String name;
    public int type;
    public int manual;
    public int workingStatus;
    public int color;
    public long autoFillValveId;
    public List<Long> valve;
    public boolean markHide;
}
