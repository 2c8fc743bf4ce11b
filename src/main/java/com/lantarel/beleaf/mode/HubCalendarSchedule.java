package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * starts is "yyyyMMddHHmmss". list stays null until assigned.
 */
public class HubCalendarSchedule extends BaseHub {
    public int en;
    public String starts;
    public List<HubCalendarScheduleItem> list;
}
