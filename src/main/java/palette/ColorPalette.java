package palette;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lantarel.beleaf.MainActivity;
import com.lantarel.beleaf.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pump colour table, the frame header, and the list of live activities.
 */
public class ColorPalette {
    /**
     * Swatches view0..view8 of the colour dialog. Devices store colour n (1..9) and show
     * colors[n - 1]; 0 means no colour.
     */
    public static final int[] colors = {R.color.pump1, R.color.pump2, R.color.pump3, R.color.pump4,
            R.color.pump5, R.color.pump6, R.color.pump7, R.color.pump8, R.color.pump9};
    /**
     * First 4 bytes of every TCP frame (ShareInfo.packData writes them, BonjourFrameReader checks them).
     */
    public static final byte[] COMMAND_HEADER = {0x42, 0x4C, 0x46, 0x01};

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * Called by BaseActivity.onCreate; activities that are gone are dropped at the same time.
     */
    public static synchronized void register(Activity activity) {
        prune();
        activities.add(new WeakReference<>(activity));
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public static synchronized Activity getTopActivity() {
        prune();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * Finishes every activity above the main screen.
     */
    public static synchronized void backToHome() {
        prune();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity (before the process exits).
     */
    public static synchronized void release() {
        prune();
        for (WeakReference<Activity> ref : activities) {
            ref.get().finish();
        }
        activities.clear();
    }

    /**
     * The selected hub is gone: return to the main screen. Safe to call from any thread.
     */
    public static void reset() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                backToHome();
            }
        });
    }

    private static void prune() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activities.remove(i);
            }
        }
    }
}
