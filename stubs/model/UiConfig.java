// Stand-in for UpdateAppUtils (package update), written from this app's calls.
package model;

public class UiConfig {
    private String uiType;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
