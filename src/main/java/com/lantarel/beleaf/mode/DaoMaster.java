/*
 * Registers eight DAO classes with greenDAO at schema version 11 and creates or drops their tables
 * together. OpenHelper creates every table when the database is first made. DevOpenHelper drops
 * every table on any version change and recreates them, so stored rows are lost. A DaoMaster wraps
 * one open Database, and its newSession methods return DaoSession objects that share that database
 * and the registered configurations.
 */
package com.lantarel.beleaf.mode;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helpers and to AbstractDaoMaster; raising it makes DevOpenHelper wipe and
     * rebuild all tables the next time the database is opened.
     */
    public static final int SCHEMA_VERSION = 11;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HubCalendarDao.createTable(db, ifNotExists);
        HubNameSNDao.createTable(db, ifNotExists);
        HubPoolResonseDao.createTable(db, ifNotExists);
        HubPoolTimeoutDao.createTable(db, ifNotExists);
        HubPumpValveWorkStatusDao.createTable(db, ifNotExists);
        HubResonseDao.createTable(db, ifNotExists);
        HubWarningDao.createTable(db, ifNotExists);
        HubWarningConfigDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        HubCalendarDao.dropTable(db, ifExists);
        HubNameSNDao.dropTable(db, ifExists);
        HubPoolResonseDao.dropTable(db, ifExists);
        HubPoolTimeoutDao.dropTable(db, ifExists);
        HubPumpValveWorkStatusDao.dropTable(db, ifExists);
        HubResonseDao.dropTable(db, ifExists);
        HubWarningDao.dropTable(db, ifExists);
        HubWarningConfigDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the named database for writing through DevOpenHelper, so a schema version change
        // wipes stored data before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw SQLiteDatabase in greenDAO's StandardDatabase adapter.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up a config for each DAO registered here. A DAO added to the schema
        // needs a line here, in DaoSession, and in both the create and drop lists.
        registerDaoClass(HubCalendarDao.class);
        registerDaoClass(HubNameSNDao.class);
        registerDaoClass(HubPoolResonseDao.class);
        registerDaoClass(HubPoolTimeoutDao.class);
        registerDaoClass(HubPumpValveWorkStatusDao.class);
        registerDaoClass(HubResonseDao.class);
        registerDaoClass(HubWarningDao.class);
        registerDaoClass(HubWarningConfigDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses session identity scope, so entities loaded through one session are cached and
        // returned as the same objects for the same key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * On a schema version change this drops all tables and re-creates them.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Ignores oldVersion: every upgrade drops all tables with ifExists true, which
            // tolerates missing tables, and then recreates them through onCreate.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because the tables are expected to be absent, which holds on
            // first creation and after DevOpenHelper has dropped them.
            createAllTables(db, false);
        }
    }

}
