// Stand-in for UpdateAppUtils (package update), written from this app's calls.
package model;

public class UpdateConfig {
    private boolean force;
    private int notifyImgRes;

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
