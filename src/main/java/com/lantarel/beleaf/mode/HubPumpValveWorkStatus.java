/*
 * Holds the state of one pump or valve entry in a pool's working list. HubPumpValveConverter
 * stores a list of these entries as JSON in HubPoolResonse's WORKING_LIST column, so Gson writes
 * and reads them by field name. Renaming a field changes its JSON key, and rows already stored
 * under the old key would load with that field left at its default.
 */
package com.lantarel.beleaf.mode;

public class HubPumpValveWorkStatus {
    /**
     * The only private field and the only boxed one. When it is null, Gson with default settings
     * leaves it out of the JSON.
     */
    private Long rid;

    /**
     * These fields are public, so callers can change them without the setters. A key missing from
     * the JSON leaves the int fields at 0 and name at null.
     */
    public int type;
    public String name;
    public long id;
    public int manual;
    public int workingStatus;
    public int mode;
    public int color;
    public int online;
    public int manualOnTime;
    public int manualOnLeftTime;
    public int nextLeftTime;
    /**
     * Takes the values in field declaration order, with rid first and nextLeftTime last.
     */
    public HubPumpValveWorkStatus(Long rid, int type, String name, long id, int manual, int workingStatus, int mode, int color, int online, int manualOnTime, int manualOnLeftTime,int nextLeftTime) {
        this.rid = rid;
        this.type = type;
        this.name = name;
        this.id = id;
        this.manual = manual;
        this.workingStatus = workingStatus;
        this.mode = mode;
        this.color = color;
        this.online = online;
        this.manualOnTime = manualOnTime;
        this.manualOnLeftTime = manualOnLeftTime;
        this.nextLeftTime = nextLeftTime;
    }
    /**
     * With this no-argument constructor available, Gson creates each instance through it and then
     * sets only the fields present in the JSON.
     */
    public HubPumpValveWorkStatus() {
    }
    public int getColor() {
        return color;
    }

    public long getId() {
        return id;
    }

    public int getManual() {
        return manual;
    }

    public int getManualOnLeftTime() {
        return manualOnLeftTime;
    }

    public int getManualOnTime() {
        return manualOnTime;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getNextLeftTime() {
        return nextLeftTime;
    }

    public int getOnline() {
        return online;
    }

    public Long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setManual(int manual) {
        this.manual = manual;
    }

    public void setManualOnLeftTime(int manualOnLeftTime) {
        this.manualOnLeftTime = manualOnLeftTime;
    }

    public void setManualOnTime(int manualOnTime) {
        this.manualOnTime = manualOnTime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextLeftTime(int nextLeftTime) {
        this.nextLeftTime = nextLeftTime;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkingStatus(int workingStatus) {
        this.workingStatus = workingStatus;
    }
}
