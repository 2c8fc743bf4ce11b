/*
 * Holds a pool id, a number and a timeout. HubPoolTimeoutDao uses poolId as the table key and
 * calls the three-argument constructor when reading rows.
 */
package com.lantarel.beleaf.mode;

public class HubPoolTimeout {
    public long poolId;

    public long no;
    public int timeout;
    public HubPoolTimeout(long poolId,long no,int timeout) {
        this.poolId = poolId;
        this.no = no;
        this.timeout = timeout;
    }
    /**
     * Leaves all three fields at zero.
     */
    public HubPoolTimeout() {

    }
    public long getNo() {
        return no;
    }

    public long getPoolId() {
        return poolId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setNo(long no) {
        this.no = no;
    }

    public void setPoolId(long poolId) {
        this.poolId = poolId;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
