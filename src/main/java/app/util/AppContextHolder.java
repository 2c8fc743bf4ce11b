/*
 * Holds one process-wide Context in a static field; PreferenceHelper and SignatureUtils read it
 * back, so setContext must run before either can work.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public static Context context;

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context newContext) {
        context = newContext;
    }
}
