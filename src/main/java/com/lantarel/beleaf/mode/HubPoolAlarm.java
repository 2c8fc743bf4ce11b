/*
 * Alarm limits: each HubPoolAlarmItem in pool carries an int min and max, and typeS is a plain
 * string.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * pool stays null until assigned.
 */
public class HubPoolAlarm extends BaseHub {
    public String typeS;
    public List<HubPoolAlarmItem> pool;

    public static class HubPoolAlarmItem {
        public int min;
        public int max;
    }
}
