package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * list stays null until it is assigned.
 */
public class HubDeviceList extends BaseHub {
    public List<HubDevice> list;
}
