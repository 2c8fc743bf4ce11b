package app.util2;

import android.app.Activity;

import palette.ColorPalette;

public class AppExitHelper {

    /**
     * Back on any screen closes it (BaseActivity.onBackPressed and onKeyDown).
     */
    public static void handleBack(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * True when the newest live activity is of the class named className. Safe from any thread.
     */
    public static boolean isTopActivity(Activity activity, String className) {
        Activity top = ColorPalette.getTopActivity();
        return top != null && top.getClass().getName().equals(className);
    }
}
