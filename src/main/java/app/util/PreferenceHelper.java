/*
 * Reads and writes key/value pairs in one SharedPreferences file named after the app's package,
 * using the context held by AppContextHolder. Each accessor first calls getPreferences and falls
 * back when it gets null: reads return false or an empty string, and writes return null. putValue
 * picks the editor method from the runtime type of the value and commits at once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;


public final class PreferenceHelper {
    public static final PreferenceHelper instance = new PreferenceHelper();

    /**
     * When no preferences are available the result is false, whatever defaultvalue says.
     */
    public final boolean getBoolean(String keyName, boolean defaultvalue) {
        Intrinsics.checkNotNull(keyName, "keyName");
        SharedPreferences sp = this.getPreferences();
        return sp != null ? sp.getBoolean(keyName, defaultvalue) : false;
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sp = null;
        // Stays null until AppContextHolder has a context, so every caller must handle a null
        // result.
        if (AppContextHolder.instance.getContext() != null) {
            Context context = AppContextHolder.instance.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Context packageContext = AppContextHolder.instance.getContext();
            if (packageContext == null) {
                Intrinsics.throwNpe();
            }
            String name = packageContext.getPackageName();
            sp = context.getSharedPreferences(name, 0);
        }

        return sp;
    }

    /**
     * A null from SharedPreferences, whether stored or passed as defalutValue, is turned into an
     * empty string, so this never returns null.
     */
    public final String getString(String keyName, String defalutValue) {
        Intrinsics.checkNotNull(keyName, "keyName");
        SharedPreferences sp = this.getPreferences();
        if (sp != null) {
            String value = sp.getString(keyName, defalutValue);
            if (value != null) {
                return value;
            }
        }

        return "";
    }


    /**
     * Only Integer, Boolean, Float, String and Long are accepted. Any other type, for example a
     * Double, throws IllegalArgumentException even when no editor exists. The editor is created at
     * most once, so only one key is written per call.
     */
    public final Boolean putValue(String keyName, Object value) {
        Intrinsics.checkNotNull(keyName, "keyName");
        Intrinsics.checkNotNull(value, "value");
        SharedPreferences sp = this.getPreferences();
        SharedPreferences.Editor ed = sp != null ? sp.edit() : null;
        if (value instanceof Integer) {
            if (ed != null) {
                ed.putInt(keyName, (Integer) value);
            }
        } else if (value instanceof Boolean) {
            if (ed != null) {
                ed.putBoolean(keyName, (Boolean) value);
            }
        } else if (value instanceof Float) {
            if (ed != null) {
                ed.putFloat(keyName, (Float) value);
            }
        } else if (value instanceof String) {
            if (ed != null) {
                ed.putString(keyName, (String) value);
            }
        } else {
            if (!(value instanceof Long)) {
                throw new IllegalArgumentException("SharedPreferences can,t be save this type");
            }

            if (ed != null) {
                ed.putLong(keyName, (Long) value);
            }
        }

        // commit writes synchronously and reports success; the result is null only when no
        // preferences could be opened.
        return ed != null ? ed.commit() : null;
    }
}
