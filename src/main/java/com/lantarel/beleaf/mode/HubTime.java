/*
 * BaseHub subtype carrying a single time string.
 */
package com.lantarel.beleaf.mode;

public class HubTime extends BaseHub {
    public String time;
}
