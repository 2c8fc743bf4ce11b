/*
 * Reads and writes string settings in one private SharedPreferences file through a singleton that
 * holds the application context. getInstance creates the instance on the first call, inside a
 * class lock.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantarel.beleaf.BeleafApp;

public class PrefsStore {
    public static PrefsStore instance;
    public final String prefName = "robot";
    public Context context;

    public PrefsStore() {
        context = BeleafApp.getApplicationInstance();
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }
    public String getString2(String key){
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A missing key returns an empty string, never null.
        return settings.getString(key,"");
    }
    public void putString(String key,String value){
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key,value);
        // commit writes synchronously and blocks the caller until the preferences file is saved.
        editor.commit();
    }
}
