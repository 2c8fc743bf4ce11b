/*
 * Holds one tank: its identity (id, parentId, no, name), a working list, ten readings and one
 * state code for each reading. Every field is public and also has a getter and setter that read or
 * write it directly, with no checks or conversion. The full constructor assigns all 25 fields in
 * declaration order, and the no-argument one leaves them at Java defaults.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * One tank of a BHI hub (HubResonse.pool); also the HUB_POOL_RESONSE entity of HubPoolResonseDao.
 * Readings are -9999 when there is no value. id is the DB key and is not sent by the hub.
 */
public class HubPoolResonse {

    /**
     * Boxed so it can be null while the tank has no stored row; every other number here is
     * primitive and defaults to 0.
     */
    public Long id;
    /**
     * Primitive, so a tank whose parent was never set reads as 0, not null.
     */
    public long parentId;
    public long no;
    public String name;
    /**
     * Null until assigned; nothing in this class creates the list.
     */
    public List<HubPumpValveWorkStatus> workingList;
    /**
     * Ten readings in a fixed order, tankEc through mt; the state fields below follow the same
     * order.
     */
    public int tankEc;
    public int tankPh;
    public int tankWt;
    public int inlineEc;
    public int inlinePh;
    public int inlineWt;
    public int wl;
    public int mm;
    public int me;
    public int mt;
    /**
     * One state code per reading above, in the same order: tankEcState goes with tankEc, and so on
     * down to mtState with mt.
     */
    public int tankEcState;
    public int tankPhState;
    public int tankWtState;
    public int inlineEcState;
    public int inlinePhState;
    public int inlineWtState;
    public int wlState;
    public int mmState;
    public int meState;
    public int mtState;

    /**
     * Leaves id, name and workingList null and every reading 0, not -9999, so a tank built this
     * way looks like it has zero readings rather than none.
     */
    public HubPoolResonse() {
    }

    /**
     * Assigns each argument to the field of the same name. Callers must pass all 25 in declaration
     * order, because most are adjacent ints and a swapped pair still compiles.
     */
    public HubPoolResonse(Long id, long parentId, long no, String name, List<HubPumpValveWorkStatus> workingList, int tankEc, int tankPh, int tankWt, int inlineEc, int inlinePh, int inlineWt, int wl, int mm, int me, int mt, int tankEcState, int tankPhState, int tankWtState, int inlineEcState, int inlinePhState, int inlineWtState, int wlState, int mmState, int meState, int mtState) {
        this.id = id;
        this.parentId = parentId;
        this.no = no;
        this.name = name;
        this.workingList = workingList;
        this.tankEc = tankEc;
        this.tankPh = tankPh;
        this.tankWt = tankWt;
        this.inlineEc = inlineEc;
        this.inlinePh = inlinePh;
        this.inlineWt = inlineWt;
        this.wl = wl;
        this.mm = mm;
        this.me = me;
        this.mt = mt;
        this.tankEcState = tankEcState;
        this.tankPhState = tankPhState;
        this.tankWtState = tankWtState;
        this.inlineEcState = inlineEcState;
        this.inlinePhState = inlinePhState;
        this.inlineWtState = inlineWtState;
        this.wlState = wlState;
        this.mmState = mmState;
        this.meState = meState;
        this.mtState = mtState;
    }

    /**
     * Null while the tank has no stored row.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getNo() {
        return no;
    }

    public void setNo(long no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the held list itself, so changes to it show in this tank.
     */
    public List<HubPumpValveWorkStatus> getWorkingList() {
        return workingList;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setWorkingList(List<HubPumpValveWorkStatus> workingList) {
        this.workingList = workingList;
    }

    public int getTankEc() {
        return tankEc;
    }

    public void setTankEc(int tankEc) {
        this.tankEc = tankEc;
    }

    public int getTankPh() {
        return tankPh;
    }

    public void setTankPh(int tankPh) {
        this.tankPh = tankPh;
    }

    public int getTankWt() {
        return tankWt;
    }

    public void setTankWt(int tankWt) {
        this.tankWt = tankWt;
    }

    public int getInlineEc() {
        return inlineEc;
    }

    public void setInlineEc(int inlineEc) {
        this.inlineEc = inlineEc;
    }

    public int getInlinePh() {
        return inlinePh;
    }

    public void setInlinePh(int inlinePh) {
        this.inlinePh = inlinePh;
    }

    public int getInlineWt() {
        return inlineWt;
    }

    public void setInlineWt(int inlineWt) {
        this.inlineWt = inlineWt;
    }

    public int getWl() {
        return wl;
    }

    public void setWl(int wl) {
        this.wl = wl;
    }

    public int getMm() {
        return mm;
    }

    public void setMm(int mm) {
        this.mm = mm;
    }

    public int getMe() {
        return me;
    }

    public void setMe(int me) {
        this.me = me;
    }

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public int getTankEcState() {
        return tankEcState;
    }

    public void setTankEcState(int tankEcState) {
        this.tankEcState = tankEcState;
    }

    public int getTankPhState() {
        return tankPhState;
    }

    public void setTankPhState(int tankPhState) {
        this.tankPhState = tankPhState;
    }

    public int getTankWtState() {
        return tankWtState;
    }

    public void setTankWtState(int tankWtState) {
        this.tankWtState = tankWtState;
    }

    public int getInlineEcState() {
        return inlineEcState;
    }

    public void setInlineEcState(int inlineEcState) {
        this.inlineEcState = inlineEcState;
    }

    public int getInlinePhState() {
        return inlinePhState;
    }

    public void setInlinePhState(int inlinePhState) {
        this.inlinePhState = inlinePhState;
    }

    public int getInlineWtState() {
        return inlineWtState;
    }

    public void setInlineWtState(int inlineWtState) {
        this.inlineWtState = inlineWtState;
    }

    public int getWlState() {
        return wlState;
    }

    public void setWlState(int wlState) {
        this.wlState = wlState;
    }

    public int getMmState() {
        return mmState;
    }

    public void setMmState(int mmState) {
        this.mmState = mmState;
    }

    public int getMeState() {
        return meState;
    }

    public void setMeState(int meState) {
        this.meState = meState;
    }

    public int getMtState() {
        return mtState;
    }

    public void setMtState(int mtState) {
        this.mtState = mtState;
    }
}
