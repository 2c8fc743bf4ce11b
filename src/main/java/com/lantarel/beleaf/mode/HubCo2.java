/*
 * Day and night CO2 targets, several int switches and the CO2 deadband.
 */
package com.lantarel.beleaf.mode;

public class HubCo2 extends BaseHub {
    public int dayCo2Target;
    public int nightCo2Target;
    public int isFuzzyLogic;
    public int coolingLock;
    public int dehumidifyLock;
    public int co2Corrected;
    public int co2Deadband;
}
