/*
 * Adds an id and a list of Long valve entries to the BaseHub fields.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

public class PumpValveResponse extends BaseHub {

    public long id;

    public List<Long> valve;
}
