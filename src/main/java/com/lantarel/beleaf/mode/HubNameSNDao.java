/*
 * Maps HubNameSN to HUB_NAME_SN, two TEXT columns with SN as the primary key. The key is a String
 * the app supplies rather than a rowid, so a plain insert with an sn already stored fails on the
 * key constraint, while insertOrReplace overwrites that row. bindValues, readEntity and readKey
 * all use the column order SN then DEVICE_NAME.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HubNameSN to HUB_NAME_SN. The key is the String sn, so there is one row per hub.
 */
public class HubNameSNDao extends AbstractDao<HubNameSN, String> {

    public static final String TABLENAME = "HUB_NAME_SN";

    /**
     * Properties of entity HubNameSN.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag makes SN the key that loads, updates and deletes go by.
         */
        public final static Property Sn = new Property(0, String.class, "sn", true, "SN");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
    }


    public HubNameSNDao(DaoConfig config) {
        super(config);
    }

    public HubNameSNDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL on SN means an entity with a null sn, whose slot 1 then stays NULL, is rejected
        // by SQLite on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_NAME_SN\" (" +
                "\"SN\" TEXT PRIMARY KEY NOT NULL ," + // 0: sn
                "\"DEVICE_NAME\" TEXT);"); // 1: deviceName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_NAME_SN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HubNameSN entity) {
        // Cleared first so a null deviceName is stored as NULL rather than the previous entity's
        // bound name.
        stmt.clearBindings();

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(1, sn);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HubNameSN entity) {
        stmt.clearBindings();

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(1, sn);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
    }

    @Override
    public String getKey(HubNameSN entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getSn();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HubNameSN entity) {
        // False only when sn is null, since sn is the whole key.
        return entity.getSn() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HubNameSN readEntity(Cursor cursor, int offset) {
        // Builds a new entity from two columns starting at offset, mapping NULL to null for each.
        HubNameSN entity = new HubNameSN(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sn
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // deviceName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HubNameSN entity, int offset) {
        entity.setSn(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The key is sn, not the rowid, so nothing is written back.
     */
    @Override
    public final String updateKeyAfterInsert(HubNameSN entity, long rowId) {
        return entity.getSn();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 read as text, matching the SN column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
