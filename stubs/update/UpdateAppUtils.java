// Stand-in for UpdateAppUtils (package update): asks in UpdateAppActivity, then downloads the APK over HTTP and opens the package installer.
package update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * Holds one shared update setup: update() opens UpdateAppActivity through the Application it finds
 * by reflection, and that screen's button calls download(). download() fetches apkUrl on a worker
 * thread into update.apk in the cache directory, posting onStart, progress on each new whole
 * percent, onFinish and errors to the main thread, then opens the package installer if the file is
 * non-empty. uiConfig and the notification icon are stored but never read, so no custom UI or
 * download notification appears. Md5CheckResultListener gets true whenever the file is non-empty;
 * no MD5 is computed, unlike the library, which checks it.
 */
public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    String updateTitle;
    private UiConfig uiConfig = new UiConfig();
    UpdateConfig updateConfig = new UpdateConfig();
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener updateDownloadListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.updateTitle = title;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        this.uiConfig = config;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        this.updateConfig = config;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        this.md5CheckResultListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.updateDownloadListener = listener;
        return this;
    }

    public void update() {
        try {
            Context context = currentApplication();
            context.startActivity(new Intent(context, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ReflectiveOperationException e) {
            if (updateDownloadListener != null) updateDownloadListener.onError(e);
        }
    }

    void download() {
        final String url = apkUrl;
        final UpdateDownloadListener listener = updateDownloadListener;
        final Md5CheckResultListener md5Listener = md5CheckResultListener;
        new Thread(() -> {
            post(() -> {
                if (listener != null) listener.onStart();
            });
            try {
                Context context = currentApplication();
                File apk = new File(context.getCacheDir(), "update.apk");
                download(url, apk, listener);
                post(() -> {
                    if (listener != null) listener.onFinish();
                    boolean ok = apk.length() > 0;
                    if (md5Listener != null) md5Listener.onResult(ok);
                    if (!ok) {
                        if (listener != null) listener.onError(new IOException("empty download"));
                        return;
                    }
                    try {
                        install(context, apk);
                    } catch (RuntimeException e) {
                        if (listener != null) listener.onError(e);
                    }
                });
            } catch (Exception e) {
                post(() -> {
                    if (listener != null) listener.onError(e);
                });
            }
        }, "UpdateAppUtils").start();
    }

    private void download(String url, File target, UpdateDownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last && listener != null) {
                        last = progress;
                        post(() -> listener.onDownload(progress));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void install(Context context, File apk) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static Context currentApplication() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
