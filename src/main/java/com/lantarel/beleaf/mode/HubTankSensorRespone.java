/*
 * BaseHub subtype identifying a sensor by tank number, id and type.
 */
package com.lantarel.beleaf.mode;

public class HubTankSensorRespone extends BaseHub {
    public int tankNo;
    public int id;
    public int type;
}
