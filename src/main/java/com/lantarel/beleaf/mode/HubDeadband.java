/*
 * Temperature, humidity and CO2 deadbands, held as plain int fields.
 */
package com.lantarel.beleaf.mode;

public class HubDeadband extends BaseHub {
    public int tempDeadband;
    public int humidDeadband;
    public int co2Deadband;
}
