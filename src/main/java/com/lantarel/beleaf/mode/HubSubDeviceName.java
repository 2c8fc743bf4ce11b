/*
 * BaseHub subtype pairing a name with its id and nameSeq.
 */
package com.lantarel.beleaf.mode;

public class HubSubDeviceName extends BaseHub {
    public long id;
    public long nameSeq;
    public String name;
}
