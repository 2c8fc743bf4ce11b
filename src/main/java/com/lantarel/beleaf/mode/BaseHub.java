/*
 * Common message header: id, command, device serial, timestamp and unpack counters.
 */
package com.lantarel.beleaf.mode;

public class BaseHub {
    public String msgid;
    public String cmd;
    public String sn;
    public long timestamp;
    public int unpackId;
    public int unpackAll;

}
