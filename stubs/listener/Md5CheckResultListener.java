// Stand-in for UpdateAppUtils (package update), written from this app's calls.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
