/*
 * One recipe step of a calendar schedule: recipe id and name, colour and duration.
 */
package com.lantarel.beleaf.mode;

public class HubCalendarScheduleItem {
    public long recipeId;
    public String recipeName;
    public int color;
    public int duration;
}
