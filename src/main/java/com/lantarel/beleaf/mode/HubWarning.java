/*
 * Holds one warning record in private fields, with a getter and setter for each. Unlike the
 * response classes in this package, it does not extend BaseHub. It offers an empty constructor and
 * an all-fields constructor.
 */
package com.lantarel.beleaf.mode;

public class HubWarning {

    /**
     * A boxed Long, so an unassigned id is null. The primitive fields default to 0 or false
     * instead.
     */
    private Long id;
    private String cmd;
    private String sn;

    private int type;
    private int warning;
    private String name;
    private int value;

    private String ntpzone;
    private long timestamp;

    private long createTimeStamp;
    /**
     * Starts false with the empty constructor. The all-fields constructor overwrites it with
     * whatever value it is passed.
     */
    private boolean isReaded = false;

    public HubWarning() {
    }

    /**
     * Parameter order is id, cmd, sn, type, warning, name, value, ntpzone, timestamp,
     * createTimeStamp, isReaded. Callers passing values positionally must keep to this order,
     * especially for the two long timestamps, which the compiler cannot tell apart.
     */
    public HubWarning(Long id, String cmd, String sn, int type, int warning, String name, int value, String ntpzone, long timestamp, long createTimeStamp, boolean isReaded) {
        this.id = id;
        this.cmd = cmd;
        this.sn = sn;
        this.type = type;
        this.warning = warning;
        this.name = name;
        this.value = value;
        this.ntpzone = ntpzone;
        this.timestamp = timestamp;
        this.createTimeStamp = createTimeStamp;
        this.isReaded = isReaded;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    /**
     * The boolean accessor is named getIsReaded, pairing with setIsReaded, rather than following
     * the usual is-prefix form.
     */
    public boolean getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNtpzone() {
        return ntpzone;
    }

    public void setNtpzone(String ntpzone) {
        this.ntpzone = ntpzone;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
