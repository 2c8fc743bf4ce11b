/*
 * BaseHub subtype wrapping a list of HubSensor entries, null until assigned.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

public class HubSensorList extends BaseHub {
    public List<HubSensor> list;
}
