/*
 * A recipe's settings kept as plain public fields: an id, name and color; day and night targets
 * for CO2, heating, cooling, humidifying and dehumidifying; deadbands for temperature, humidity
 * and CO2; and two HubRecipeLine blocks, line1 and line2, that share one field layout.
 */
package com.lantarel.beleaf.mode;

/**
 * 配置
 */
public class HubRecipe extends BaseHub {

    public long id;
    public String name;
    public int color;
    public int tempDeadband;
    public int humidDeadband;
    public int dayCo2Target;
    public int co2Deadband;
    public int dayHeatingTarget;
    public int dayCoolingTarget;
    public int dayHumidifyTarget;
    public int dayDehumidifyTarget;
    public int nightCo2Target;
    public int nightHeatingTarget;
    public int nightCoolingTarget;
    public int nightHumidifyTarget;
    public int nightDehumidifyTarget;
    public HubRecipeLine line1;
    public HubRecipeLine line2;

    public static class HubRecipeLine {

        public int byPower;
        public int byAutoDimming;
        public int lightOn;
        public int lightOff;
        public int brightMode;
        public int mode;
        public int duration;
        public String firstStartAt;
        public int pauseTime;
    }
}
