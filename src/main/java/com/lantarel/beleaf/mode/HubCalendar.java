/*
 * Plain holder of a calendar label: name, week and day strings plus a Long id that stays null
 * unless set.
 */
package com.lantarel.beleaf.mode;

public class HubCalendar{

    public String day;
    public String week;
    public String name;
    private Long id;

    /**
     * Parameters are in the order id, name, week, day, which differs from the order the fields are
     * declared in.
     */
    public HubCalendar(Long id, String name, String week, String day) {
        this.id = id;
        this.name = name;
        this.week = week;
        this.day = day;
    }

    public HubCalendar() {
    }

    public String getDay() {
        return day;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWeek() {
        return week;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
