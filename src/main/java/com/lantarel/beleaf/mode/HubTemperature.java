/*
 * BaseHub subtype holding day and night cooling and heating targets, deadband and lock.
 */
package com.lantarel.beleaf.mode;

public class HubTemperature extends BaseHub {
    public int dayCoolingTarget;
    public int dayHeatingTarget;
    public int nightCoolingTarget;
    public int nightHeatingTarget;
    public int tempDeadband;
    public int coolingDehumidifyLock;
}
