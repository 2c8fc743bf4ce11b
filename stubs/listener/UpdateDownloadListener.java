// Stand-in for UpdateAppUtils (package update), written from this app's calls.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
