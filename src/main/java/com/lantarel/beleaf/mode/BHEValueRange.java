/*
 * Holds day and night temperature and humidity bounds and CO2 targets for the device identified by
 * sn.
 */
package com.lantarel.beleaf.mode;

public class BHEValueRange {

    public int dayTempMax;
    public int dayTempMin;
    public int dayCo2Target;
    public String sn;
    public int nightTempMax;
    public int nightTempMin;
    public int nightCo2Target;
    public int nighthumidMax;
    public int nighthumidMin;
    public int dayhumidMax;
    public int dayhumidMin;

}
