/*
 * Plain public-field holder for one sensor's type, name, value and tank number.
 */
package com.lantarel.beleaf.mode;

public class HubSensor {
    public long id;
    public String sensorType;
    public String name;
    public int value;
    public int tankNo;
    public long mid;
    public int type;
}
