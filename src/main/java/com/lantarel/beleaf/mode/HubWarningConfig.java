/*
 * Holds one set of hub warning settings as plain public fields with matching getters and setters,
 * and has no behaviour of its own. An instance is filled in one of two ways: the no-argument
 * constructor followed by setters or direct field writes, or the all-arguments constructor in one
 * step. Most settings come as Min/Max/En groups for day and night, followed by a run of En-only
 * flags and a few En/seconds timeout pairs. Nothing here checks ranges, compares fields with each
 * other or copies the pool timeout list, so the code that fills or reads the object must enforce
 * any consistency rule.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * The class is mutable and unsynchronized, and its fields can be written directly as well as
 * through setters, so an instance shared between threads needs outside locking.
 */
public class HubWarningConfig {


    /**
     * Primitive long, so it is 0 rather than null when never set, and it cannot by itself mark an
     * absent record.
     */
    public long recordId;
    public String cmd;//消息类型 Msgtype
    /**
     * Stays null after the no-argument constructor until a value is assigned.
     */
    public String sn;
    public String msgid;
    /**
     * A long with no unit fixed here; it is 0 until set.
     */
    public long timestamp;
    /**
     * Each day and night measurement keeps a Min, a Max and an En int. No code compares them, so a
     * Min of 30 with a Max of 20 is stored exactly as given.
     */
    public int dayTempMin;
    public int dayTempMax;
    /**
     * En values are plain ints, not booleans, so any int is kept, and readers decide how to treat
     * values other than 0 and 1.
     */
    public int dayTempEn;
    public int dayhumidMin;
    public int dayhumidMax;
    public int dayhumidEn;
    public int dayCo2Min;
    public int dayCo2Max;
    public int dayCo2En;
    /**
     * Only the CO2 groups, day and night, carry a Buzz field alongside Min, Max and En.
     */
    public int dayCo2Buzz;
    public int dayVpdMin;
    public int dayVpdMax;
    public int dayVpdEn;
    /**
     * The Par group exists for day only; the night block has Temp, humid, Co2 and Vpd but no Par
     * fields.
     */
    public int dayParMin;
    public int dayParMax;
    public int dayParEn;
    public int nightTempMin;
    public int nightTempMax;
    public int nightTempEn;
    public int nighthumidMin;
    public int nighthumidMax;
    public int nighthumidEn;
    public int nightCo2Min;
    public int nightCo2Max;
    public int nightCo2En;
    public int nightCo2Buzz;
    public int nightVpdMin;
    public int nightVpdMax;
    public int nightVpdEn;
    /**
     * From here to o2ProtectionEn the fields are single En ints with no Min or Max partners.
     */
    public int phEn;
    public int ecEn;
    public int wtEn;
    public int wlEn;
    public int mmEn;
    public int meEn;
    public int mtEn;
    public int offlineEn;
    public int lightEn;
    public int smokeEn;
    public int waterEn;
    public int o2ProtectionEn;
    /**
     * No unit or allowed range is set here; the int is stored exactly as passed.
     */
    public int autoFillTimeout;
    /**
     * Null unless the all-arguments constructor or setPoolTimeout supplies a list. That list is
     * held by reference, not copied.
     */
    public List<HubPoolTimeout> poolTimeout;

    /**
     * Each timeout pair is an En int and a seconds int, for CO2, temperature and humidity; nothing
     * stops a negative seconds value.
     */
    public int co2TimeoutEn;
    public int co2Timeoutseconds;
    public int tempTimeoutEn;
    public int tempTimeoutseconds;


    public int humidTimeoutEn;
    public int humidTimeoutseconds;

    /**
     * Leaves every numeric field at 0 and cmd, sn, msgid and poolTimeout null, so callers must set
     * whatever they later read.
     */
    public HubWarningConfig() {
    }

    /**
     * Takes every field in declaration order and assigns each one unchanged. Almost all parameters
     * are int, so swapping two neighbours such as dayTempMin and dayTempMax still compiles and
     * silently stores them reversed. Call sites therefore need checking against this order, and
     * adding a field means adding the parameter and the assignment together.
     */
    public HubWarningConfig(long recordId, String cmd, String sn, String msgid,
            long timestamp, int dayTempMin, int dayTempMax, int dayTempEn,
            int dayhumidMin, int dayhumidMax, int dayhumidEn, int dayCo2Min,
            int dayCo2Max, int dayCo2En, int dayCo2Buzz, int dayVpdMin,
            int dayVpdMax, int dayVpdEn, int dayParMin, int dayParMax,
            int dayParEn, int nightTempMin, int nightTempMax, int nightTempEn,
            int nighthumidMin, int nighthumidMax, int nighthumidEn,
            int nightCo2Min, int nightCo2Max, int nightCo2En, int nightCo2Buzz,
            int nightVpdMin, int nightVpdMax, int nightVpdEn, int phEn, int ecEn,
            int wtEn, int wlEn, int mmEn, int meEn, int mtEn, int offlineEn,
            int lightEn, int smokeEn, int waterEn, int o2ProtectionEn,
            int autoFillTimeout, List<HubPoolTimeout> poolTimeout, int co2TimeoutEn,
            int co2Timeoutseconds, int tempTimeoutEn, int tempTimeoutseconds,
            int humidTimeoutEn, int humidTimeoutseconds) {
        this.recordId = recordId;
        this.cmd = cmd;
        this.sn = sn;
        this.msgid = msgid;
        // Assignments follow the field declaration order, which makes a missed or duplicated
        // assignment easy to spot when fields change.
        this.timestamp = timestamp;
        this.dayTempMin = dayTempMin;
        this.dayTempMax = dayTempMax;
        this.dayTempEn = dayTempEn;
        this.dayhumidMin = dayhumidMin;
        this.dayhumidMax = dayhumidMax;
        this.dayhumidEn = dayhumidEn;
        this.dayCo2Min = dayCo2Min;
        this.dayCo2Max = dayCo2Max;
        this.dayCo2En = dayCo2En;
        this.dayCo2Buzz = dayCo2Buzz;
        this.dayVpdMin = dayVpdMin;
        this.dayVpdMax = dayVpdMax;
        this.dayVpdEn = dayVpdEn;
        this.dayParMin = dayParMin;
        this.dayParMax = dayParMax;
        this.dayParEn = dayParEn;
        this.nightTempMin = nightTempMin;
        this.nightTempMax = nightTempMax;
        this.nightTempEn = nightTempEn;
        this.nighthumidMin = nighthumidMin;
        this.nighthumidMax = nighthumidMax;
        this.nighthumidEn = nighthumidEn;
        this.nightCo2Min = nightCo2Min;
        this.nightCo2Max = nightCo2Max;
        this.nightCo2En = nightCo2En;
        this.nightCo2Buzz = nightCo2Buzz;
        this.nightVpdMin = nightVpdMin;
        this.nightVpdMax = nightVpdMax;
        this.nightVpdEn = nightVpdEn;
        this.phEn = phEn;
        this.ecEn = ecEn;
        this.wtEn = wtEn;
        this.wlEn = wlEn;
        this.mmEn = mmEn;
        this.meEn = meEn;
        this.mtEn = mtEn;
        this.offlineEn = offlineEn;
        this.lightEn = lightEn;
        this.smokeEn = smokeEn;
        this.waterEn = waterEn;
        this.o2ProtectionEn = o2ProtectionEn;
        this.autoFillTimeout = autoFillTimeout;
        // The caller's list object is kept, so adding to or clearing it afterwards changes this
        // config too.
        this.poolTimeout = poolTimeout;
        this.co2TimeoutEn = co2TimeoutEn;
        this.co2Timeoutseconds = co2Timeoutseconds;
        this.tempTimeoutEn = tempTimeoutEn;
        this.tempTimeoutseconds = tempTimeoutseconds;
        this.humidTimeoutEn = humidTimeoutEn;
        this.humidTimeoutseconds = humidTimeoutseconds;
    }

    /**
     * Getters return fields directly and are ordered by name rather than by declaration. Because
     * the fields are public, a getter returns whatever the last direct write or setter left.
     */
    public int getAutoFillTimeout() {
        return autoFillTimeout;
    }

    public String getCmd() {
        return this.cmd;
    }

    public int getCo2TimeoutEn() {
        return co2TimeoutEn;
    }

    public int getCo2Timeoutseconds() {
        return co2Timeoutseconds;
    }

    public int getDayCo2Buzz() {
        return dayCo2Buzz;
    }

    public int getDayCo2En() {
        return dayCo2En;
    }

    public int getDayCo2Max() {
        return dayCo2Max;
    }

    public int getDayCo2Min() {
        return dayCo2Min;
    }

    public int getDayParEn() {
        return dayParEn;
    }

    public int getDayParMax() {
        return dayParMax;
    }

    public int getDayParMin() {
        return dayParMin;
    }

    public int getDayTempEn() {
        return dayTempEn;
    }

    public int getDayTempMax() {
        return dayTempMax;
    }

    public int getDayTempMin() {
        return dayTempMin;
    }

    public int getDayVpdEn() {
        return dayVpdEn;
    }

    public int getDayVpdMax() {
        return dayVpdMax;
    }

    public int getDayVpdMin() {
        return dayVpdMin;
    }

    public int getDayhumidEn() {
        return dayhumidEn;
    }

    public int getDayhumidMax() {
        return dayhumidMax;
    }

    public int getDayhumidMin() {
        return dayhumidMin;
    }

    public int getEcEn() {
        return ecEn;
    }

    public int getHumidTimeoutEn() {
        return humidTimeoutEn;
    }

    public int getHumidTimeoutseconds() {
        return humidTimeoutseconds;
    }

    public int getLightEn() {
        return lightEn;
    }

    public int getMeEn() {
        return meEn;
    }

    public int getMmEn() {
        return mmEn;
    }

    public String getMsgid() {
        return msgid;
    }

    public int getMtEn() {
        return mtEn;
    }

    public int getNightCo2Buzz() {
        return nightCo2Buzz;
    }

    public int getNightCo2En() {
        return nightCo2En;
    }

    public int getNightCo2Max() {
        return nightCo2Max;
    }

    public int getNightCo2Min() {
        return nightCo2Min;
    }

    public int getNightTempEn() {
        return nightTempEn;
    }

    public int getNightTempMax() {
        return nightTempMax;
    }

    public int getNightTempMin() {
        return nightTempMin;
    }

    public int getNightVpdEn() {
        return nightVpdEn;
    }

    public int getNightVpdMax() {
        return nightVpdMax;
    }

    public int getNightVpdMin() {
        return nightVpdMin;
    }

    public int getNighthumidEn() {
        return nighthumidEn;
    }

    public int getNighthumidMax() {
        return nighthumidMax;
    }

    public int getNighthumidMin() {
        return nighthumidMin;
    }

    public int getO2ProtectionEn() {
        return o2ProtectionEn;
    }

    public int getOfflineEn() {
        return offlineEn;
    }

    public int getPhEn() {
        return phEn;
    }

    /**
     * Returns the held list itself, possibly null; changes made through it alter this config.
     */
    public List<HubPoolTimeout> getPoolTimeout() {
        return poolTimeout;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getSmokeEn() {
        return smokeEn;
    }

    public String getSn() {
        return sn;
    }

    public int getTempTimeoutEn() {
        return tempTimeoutEn;
    }

    public int getTempTimeoutseconds() {
        return tempTimeoutseconds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getWaterEn() {
        return waterEn;
    }

    public int getWlEn() {
        return wlEn;
    }

    public int getWtEn() {
        return wtEn;
    }

    /**
     * Setters assign without validation or conversion, so an out-of-range value passes straight
     * into the field.
     */
    public void setAutoFillTimeout(int autoFillTimeout) {
        this.autoFillTimeout = autoFillTimeout;
    }

    /**
     * cmd, sn and msgid accept null, which leaves the field as it was after the no-argument
     * constructor.
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCo2TimeoutEn(int co2TimeoutEn) {
        this.co2TimeoutEn = co2TimeoutEn;
    }

    public void setCo2Timeoutseconds(int co2Timeoutseconds) {
        this.co2Timeoutseconds = co2Timeoutseconds;
    }

    public void setDayCo2Buzz(int dayCo2Buzz) {
        this.dayCo2Buzz = dayCo2Buzz;
    }

    public void setDayCo2En(int dayCo2En) {
        this.dayCo2En = dayCo2En;
    }

    public void setDayCo2Max(int dayCo2Max) {
        this.dayCo2Max = dayCo2Max;
    }

    public void setDayCo2Min(int dayCo2Min) {
        this.dayCo2Min = dayCo2Min;
    }

    public void setDayParEn(int dayParEn) {
        this.dayParEn = dayParEn;
    }

    public void setDayParMax(int dayParMax) {
        this.dayParMax = dayParMax;
    }

    public void setDayParMin(int dayParMin) {
        this.dayParMin = dayParMin;
    }

    public void setDayTempEn(int dayTempEn) {
        this.dayTempEn = dayTempEn;
    }

    public void setDayTempMax(int dayTempMax) {
        this.dayTempMax = dayTempMax;
    }

    public void setDayTempMin(int dayTempMin) {
        this.dayTempMin = dayTempMin;
    }

    public void setDayVpdEn(int dayVpdEn) {
        this.dayVpdEn = dayVpdEn;
    }

    public void setDayVpdMax(int dayVpdMax) {
        this.dayVpdMax = dayVpdMax;
    }

    public void setDayVpdMin(int dayVpdMin) {
        this.dayVpdMin = dayVpdMin;
    }

    public void setDayhumidEn(int dayhumidEn) {
        this.dayhumidEn = dayhumidEn;
    }

    public void setDayhumidMax(int dayhumidMax) {
        this.dayhumidMax = dayhumidMax;
    }

    public void setDayhumidMin(int dayhumidMin) {
        this.dayhumidMin = dayhumidMin;
    }

    public void setEcEn(int ecEn) {
        this.ecEn = ecEn;
    }

    public void setHumidTimeoutEn(int humidTimeoutEn) {
        this.humidTimeoutEn = humidTimeoutEn;
    }

    public void setHumidTimeoutseconds(int humidTimeoutseconds) {
        this.humidTimeoutseconds = humidTimeoutseconds;
    }

    public void setLightEn(int lightEn) {
        this.lightEn = lightEn;
    }

    public void setMeEn(int meEn) {
        this.meEn = meEn;
    }

    public void setMmEn(int mmEn) {
        this.mmEn = mmEn;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMtEn(int mtEn) {
        this.mtEn = mtEn;
    }

    public void setNightCo2Buzz(int nightCo2Buzz) {
        this.nightCo2Buzz = nightCo2Buzz;
    }

    public void setNightCo2En(int nightCo2En) {
        this.nightCo2En = nightCo2En;
    }

    public void setNightCo2Max(int nightCo2Max) {
        this.nightCo2Max = nightCo2Max;
    }

    public void setNightCo2Min(int nightCo2Min) {
        this.nightCo2Min = nightCo2Min;
    }

    public void setNightTempEn(int nightTempEn) {
        this.nightTempEn = nightTempEn;
    }

    public void setNightTempMax(int nightTempMax) {
        this.nightTempMax = nightTempMax;
    }

    public void setNightTempMin(int nightTempMin) {
        this.nightTempMin = nightTempMin;
    }

    public void setNightVpdEn(int nightVpdEn) {
        this.nightVpdEn = nightVpdEn;
    }

    public void setNightVpdMax(int nightVpdMax) {
        this.nightVpdMax = nightVpdMax;
    }

    public void setNightVpdMin(int nightVpdMin) {
        this.nightVpdMin = nightVpdMin;
    }

    public void setNighthumidEn(int nighthumidEn) {
        this.nighthumidEn = nighthumidEn;
    }

    public void setNighthumidMax(int nighthumidMax) {
        this.nighthumidMax = nighthumidMax;
    }

    public void setNighthumidMin(int nighthumidMin) {
        this.nighthumidMin = nighthumidMin;
    }

    public void setO2ProtectionEn(int o2ProtectionEn) {
        this.o2ProtectionEn = o2ProtectionEn;
    }

    public void setOfflineEn(int offlineEn) {
        this.offlineEn = offlineEn;
    }

    public void setPhEn(int phEn) {
        this.phEn = phEn;
    }

    /**
     * Keeps the given reference, null included, without copying.
     */
    public void setPoolTimeout(List<HubPoolTimeout> poolTimeout) {
        this.poolTimeout = poolTimeout;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSmokeEn(int smokeEn) {
        this.smokeEn = smokeEn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTempTimeoutEn(int tempTimeoutEn) {
        this.tempTimeoutEn = tempTimeoutEn;
    }

    public void setTempTimeoutseconds(int tempTimeoutseconds) {
        this.tempTimeoutseconds = tempTimeoutseconds;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWaterEn(int waterEn) {
        this.waterEn = waterEn;
    }

    public void setWlEn(int wlEn) {
        this.wlEn = wlEn;
    }

    /**
     * This is the last setter by name; new accessors fit the alphabetical order used above.
     */
    public void setWtEn(int wtEn) {
        this.wtEn = wtEn;
    }
}
