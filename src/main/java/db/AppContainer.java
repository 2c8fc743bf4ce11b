package db;

import android.app.Application;

import com.lantarel.beleaf.mode.DaoMaster;
import com.lantarel.beleaf.mode.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the app's one greenDAO session. register must run first (BeleafApp.onCreate); until then
 * getDaoSession returns null.
 */
public class AppContainer {
    public static final String DB_NAME = "beleaf.db";
    private static final AppContainer instance = new AppContainer();
    private DaoSession daoSession;

    public static AppContainer getInstance() {
        return instance;
    }

    /**
     * Opens (or creates) the database file; a schema version change drops all tables.
     */
    public void register(Application application) {
        Database db = new DaoMaster.DevOpenHelper(application, DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
