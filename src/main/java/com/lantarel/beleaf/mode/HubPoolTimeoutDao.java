/*
 * Stores HubPoolTimeout entities in the SQLite table HUB_POOL_TIMEOUT through greenDAO, with the
 * primitive poolId as the _id key. Because that key is a primitive long, bindValues always binds
 * it, so an insert uses the poolId the entity carries (0 for a new instance) rather than leaving
 * the choice to AUTOINCREMENT. readEntity takes columns offset to offset+2 in Properties order,
 * and updateKeyAfterInsert writes the resulting row id back into poolId.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class HubPoolTimeoutDao extends AbstractDao<HubPoolTimeout, Long> {

    public static final String TABLENAME = "HUB_POOL_TIMEOUT";

    /**
     * Properties of entity HubPoolTimeout.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property, mapped to _id. Its ordinal 0 is bind parameter 1 and
         * cursor column offset+0.
         */
        public final static Property PoolId = new Property(0, long.class, "poolId", true, "_id");
        public final static Property No = new Property(1, long.class, "no", false, "NO");
        public final static Property Timeout = new Property(2, int.class, "timeout", false, "TIMEOUT");
    }


    public HubPoolTimeoutDao(DaoConfig config) {
        super(config);
    }

    public HubPoolTimeoutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is NOT NULL here, unlike the HUB_POOL_RESONSE key, which matches the key always
        // being bound.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_POOL_TIMEOUT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: poolId
                "\"NO\" INTEGER NOT NULL ," + // 1: no
                "\"TIMEOUT\" INTEGER NOT NULL );"); // 2: timeout
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_POOL_TIMEOUT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HubPoolTimeout entity) {
        stmt.clearBindings();
        // All three parameters are bound every time, with no null branches; the order follows the
        // Properties ordinals.
        stmt.bindLong(1, entity.getPoolId());
        stmt.bindLong(2, entity.getNo());
        stmt.bindLong(3, entity.getTimeout());
    }

    /**
     * Must bind the same values as the SQLiteStatement overload.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HubPoolTimeout entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPoolId());
        stmt.bindLong(2, entity.getNo());
        stmt.bindLong(3, entity.getTimeout());
    }

    @Override
    public Long getKey(HubPoolTimeout entity) {
        // Returns a null key only for a null entity; otherwise it boxes poolId, which can never be
        // null.
        if (entity != null) {
            return entity.getPoolId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HubPoolTimeout entity) {
        // Every call throws UnsupportedOperationException, so nothing can use this DAO to ask
        // whether an entity already has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HubPoolTimeout readEntity(Cursor cursor, int offset) {
        HubPoolTimeout entity = new HubPoolTimeout(
                cursor.getLong(offset + 0), // poolId
                cursor.getLong(offset + 1), // no
                cursor.getInt(offset + 2) // timeout
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HubPoolTimeout entity, int offset) {
        entity.setPoolId(cursor.getLong(offset + 0));
        entity.setNo(cursor.getLong(offset + 1));
        entity.setTimeout(cursor.getInt(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(HubPoolTimeout entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid equals the _id that was inserted, here
        // the poolId that was bound.
        entity.setPoolId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Never returns null, because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

}
