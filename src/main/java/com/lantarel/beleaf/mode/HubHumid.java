/*
 * Day and night humidify and dehumidify targets plus the humidity deadband, all ints.
 */
package com.lantarel.beleaf.mode;

public class HubHumid extends BaseHub {
    public int dayHumidifyTarget;
    public int dayDehumidifyTarget;
    public int nightHumidifyTarget;
    public int nightDehumidifyTarget;
    public int humidDeadband;
}
