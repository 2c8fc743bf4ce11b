/*
 * Holds one hub reply or reading. It carries a command, serial number, message id, model and name.
 * It also has CO2, temperature and humidity values, each with lock and state fields, plus PPFD and
 * VPD values with state fields, day/night and maintenance values, a calendar and its id, a pool
 * list, a time zone and two time values. Once __setDaoSession has attached a session, delete,
 * refresh and update forward to that session's HubResonseDao. Before that, or after attaching a
 * null session, those three throw DaoException. getPool never returns null, and isBHE classifies
 * the hub by the prefix of sn.
 */
package com.lantarel.beleaf.mode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 返回
 */
public class HubResonse {

    /**
     * A Long rather than long, so it can hold null when no id has been set.
     */
    private Long id;

    /**
     * cmd is public while the other fields are private, so it can be read or written directly as
     * well as through getCmd and setCmd.
     */
    public String cmd;

    private String sn;

    private String msgid;

    private String model;

    private String name;

    private long nameSeq;

    private int co2;
    private int co2Lock;
    private int co2State;

    private int temp;
    private int tempLock;
    private int tempState;

    private int humid;
    private int humidLock;
    private int humidState;


    private int ppfd;
    private int ppfdState;

    private int vpd;
    private int vpdState;
    private int dayNight;

    private int maintain;

    private long calendarId;

    private HubCalendar calendar;

    private List<HubPoolResonse> pool;

    private String ntpzone;

    private long timestamp;
    private long recordTime;

    /**
     * Requires sn to be set, because startsWith is called on it without a check. The test is
     * case-sensitive: "BHE01" gives true, while "bhe01" and "XBHE" give false.
     */
    public Boolean isBHE() {
        if (sn.startsWith("BHE")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Leaves every reference field null and every number zero, so sn must be set before isBHE is
     * called.
     */
    public HubResonse() {
    }

    /**
     * Takes every field except calendar, in declaration order; calendar stays null until
     * setCalendar is called. The pool list is stored by reference, so later changes the caller
     * makes to that list show through getPool.
     */
    public HubResonse(Long id, String cmd, String sn, String msgid, String model,
            String name, long nameSeq, int co2, int co2Lock, int co2State,
            int temp, int tempLock, int tempState, int humid, int humidLock,
            int humidState, int ppfd, int ppfdState, int vpd, int vpdState,
            int dayNight, int maintain, long calendarId, List<HubPoolResonse> pool,
            String ntpzone, long timestamp, long recordTime) {
        this.id = id;
        this.cmd = cmd;
        this.sn = sn;
        this.msgid = msgid;
        this.model = model;
        this.name = name;
        this.nameSeq = nameSeq;
        this.co2 = co2;
        this.co2Lock = co2Lock;
        this.co2State = co2State;
        this.temp = temp;
        this.tempLock = tempLock;
        this.tempState = tempState;
        this.humid = humid;
        this.humidLock = humidLock;
        this.humidState = humidState;
        this.ppfd = ppfd;
        this.ppfdState = ppfdState;
        this.vpd = vpd;
        this.vpdState = vpdState;
        this.dayNight = dayNight;
        this.maintain = maintain;
        this.calendarId = calendarId;
        this.pool = pool;
        this.ntpzone = ntpzone;
        this.timestamp = timestamp;
        this.recordTime = recordTime;
    }

    public long getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * When pool is null this returns a new empty ArrayList, so callers can iterate without a null
     * check. Items added to that returned list are not kept, because pool itself stays null.
     */
    public List<HubPoolResonse> getPool() {
        if (pool != null) {
            return pool;
        }
        return new ArrayList<>();
    }

    /**
     * null is accepted and stored; getPool then hides it behind an empty list.
     */
    public void setPool(List<HubPoolResonse> pool) {
        this.pool = pool;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNtpzone() {
        return this.ntpzone;
    }

    public void setNtpzone(String ntpzone) {
        this.ntpzone = ntpzone;
    }

    public long getCalendarId() {
        return this.calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public int getMaintain() {
        return this.maintain;
    }

    public void setMaintain(int maintain) {
        this.maintain = maintain;
    }

    public int getDayNight() {
        return this.dayNight;
    }

    public void setDayNight(int dayNight) {
        this.dayNight = dayNight;
    }

    public int getVpdState() {
        return this.vpdState;
    }

    public void setVpdState(int vpdState) {
        this.vpdState = vpdState;
    }

    public int getVpd() {
        return this.vpd;
    }

    public void setVpd(int vpd) {
        this.vpd = vpd;
    }

    public int getPpfdState() {
        return this.ppfdState;
    }

    public void setPpfdState(int ppfdState) {
        this.ppfdState = ppfdState;
    }

    public int getPpfd() {
        return this.ppfd;
    }

    public void setPpfd(int ppfd) {
        this.ppfd = ppfd;
    }

    public int getHumidState() {
        return this.humidState;
    }

    public void setHumidState(int humidState) {
        this.humidState = humidState;
    }

    public int getHumidLock() {
        return this.humidLock;
    }

    public void setHumidLock(int humidLock) {
        this.humidLock = humidLock;
    }

    public int getHumid() {
        return this.humid;
    }

    public void setHumid(int humid) {
        this.humid = humid;
    }

    public int getTempState() {
        return this.tempState;
    }

    public void setTempState(int tempState) {
        this.tempState = tempState;
    }

    public int getTempLock() {
        return this.tempLock;
    }

    public void setTempLock(int tempLock) {
        this.tempLock = tempLock;
    }

    public int getTemp() {
        return this.temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getCo2State() {
        return this.co2State;
    }

    public void setCo2State(int co2State) {
        this.co2State = co2State;
    }

    public int getCo2Lock() {
        return this.co2Lock;
    }

    public void setCo2Lock(int co2Lock) {
        this.co2Lock = co2Lock;
    }

    public int getCo2() {
        return this.co2;
    }

    public void setCo2(int co2) {
        this.co2 = co2;
    }

    public long getNameSeq() {
        return this.nameSeq;
    }

    public void setNameSeq(long nameSeq) {
        this.nameSeq = nameSeq;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMsgid() {
        return this.msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getSn() {
        return this.sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCmd() {
        return this.cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * daoSession and myDao are set only by __setDaoSession. delete, refresh and update rely on
     * myDao being non-null.
     */
    private transient DaoSession daoSession;

    private transient HubResonseDao myDao;

    private transient Long calendar__resolvedKey;

    /**
     * Returns the field as stored without loading anything through the DAO. calendar and
     * calendarId are set independently and are not kept in step with each other.
     */
    public HubCalendar getCalendar() {
        return this.calendar;
    }

    public void setCalendar(HubCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Passing null detaches the entity: myDao becomes null, and the three DAO shortcuts below then
     * throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHubResonseDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Turns a call on a detached entity into a DaoException with a clear message instead of a
        // NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same attachment rule as delete. refresh reloads this object's fields from its stored row
        // in place.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same attachment rule as delete. The row to update is found through this entity's key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
