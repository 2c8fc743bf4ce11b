/*
 * Maps HubPumpValveWorkStatus objects to rows of the HUB_PUMP_VALVE_WORK_STATUS SQLite table
 * through greenDAO's AbstractDao, keyed by a nullable Long held in the "_id" column. createTable
 * and dropTable manage the schema. The two bindValues methods write an entity into a prepared
 * statement, and the readKey and readEntity methods read a cursor row back. Table creation,
 * binding and reading all rely on one fixed column order, ordinals 0 to 11 as listed in
 * Properties, so adding or moving a column means changing every one of them together. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, and getKey and hasKey then
 * report it.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

public class HubPumpValveWorkStatusDao extends AbstractDao<HubPumpValveWorkStatus, Long> {

    /**
     * This constant holds the same table name that createTable and dropTable write out in quotes;
     * changing one without the others would point them at different tables.
     */
    public static final String TABLENAME = "HUB_PUMP_VALVE_WORK_STATUS";

    /**
     * Properties of entity HubPumpValveWorkStatus.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. readEntity uses it as the cursor
         * offset, and bindValues uses it plus one as the bind slot. The fourth argument marks rid
         * as the primary key, stored in "_id".
         */
        public final static Property Rid = new Property(0, Long.class, "rid", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * id is an ordinary NOT NULL column, separate from rid; the DAO key returned by getKey is
         * rid, not this value.
         */
        public final static Property Id = new Property(3, long.class, "id", false, "ID");
        public final static Property Manual = new Property(4, int.class, "manual", false, "MANUAL");
        public final static Property WorkingStatus = new Property(5, int.class, "workingStatus", false, "WORKING_STATUS");
        public final static Property Mode = new Property(6, int.class, "mode", false, "MODE");
        public final static Property Color = new Property(7, int.class, "color", false, "COLOR");
        public final static Property Online = new Property(8, int.class, "online", false, "ONLINE");
        public final static Property ManualOnTime = new Property(9, int.class, "manualOnTime", false, "MANUAL_ON_TIME");
        public final static Property ManualOnLeftTime = new Property(10, int.class, "manualOnLeftTime", false, "MANUAL_ON_LEFT_TIME");
        public final static Property NextLeftTime = new Property(11, int.class, "nextLeftTime", false, "NEXT_LEFT_TIME");
    }


    public HubPumpValveWorkStatusDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the DaoSession to AbstractDao; the one-argument form above omits
     * it.
     */
    public HubPumpValveWorkStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads "CREATE TABLE IF NOT EXISTS ...", so
        // running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks the key when that slot is
        // left NULL. NAME is the only other column that accepts NULL, which matches the two null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_PUMP_VALVE_WORK_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rid
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"MANUAL\" INTEGER NOT NULL ," + // 4: manual
                "\"WORKING_STATUS\" INTEGER NOT NULL ," + // 5: workingStatus
                "\"MODE\" INTEGER NOT NULL ," + // 6: mode
                "\"COLOR\" INTEGER NOT NULL ," + // 7: color
                "\"ONLINE\" INTEGER NOT NULL ," + // 8: online
                "\"MANUAL_ON_TIME\" INTEGER NOT NULL ," + // 9: manualOnTime
                "\"MANUAL_ON_LEFT_TIME\" INTEGER NOT NULL ," + // 10: manualOnLeftTime
                "\"NEXT_LEFT_TIME\" INTEGER NOT NULL );"); // 11: nextLeftTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_PUMP_VALVE_WORK_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HubPumpValveWorkStatus entity) {
        // A reused statement still holds the previous entity's values. A null rid or name leaves
        // its slot unbound, so without this clear the old value would be written instead of NULL.
        stmt.clearBindings();
 
        Long rid = entity.getRid();
        if (rid != null) {
            // Bind slots are one-based while ordinals are zero-based, so rid (ordinal 0) goes to
            // slot 1 and nextLeftTime (ordinal 11) to slot 12. A null rid stays unbound, which
            // lets SQLite assign the key.
            stmt.bindLong(1, rid);
        }
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            // A null name is left unbound and stored as NULL.
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getManual());
        stmt.bindLong(6, entity.getWorkingStatus());
        stmt.bindLong(7, entity.getMode());
        stmt.bindLong(8, entity.getColor());
        stmt.bindLong(9, entity.getOnline());
        stmt.bindLong(10, entity.getManualOnTime());
        stmt.bindLong(11, entity.getManualOnLeftTime());
        stmt.bindLong(12, entity.getNextLeftTime());
    }

    /**
     * This overload uses the same slot layout as the SQLiteStatement version above; any column
     * change has to be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HubPumpValveWorkStatus entity) {
        stmt.clearBindings();
 
        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(1, rid);
        }
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getManual());
        stmt.bindLong(6, entity.getWorkingStatus());
        stmt.bindLong(7, entity.getMode());
        stmt.bindLong(8, entity.getColor());
        stmt.bindLong(9, entity.getOnline());
        stmt.bindLong(10, entity.getManualOnTime());
        stmt.bindLong(11, entity.getManualOnLeftTime());
        stmt.bindLong(12, entity.getNextLeftTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the key
        // comes from column 3. A NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HubPumpValveWorkStatus readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. Only rid and name are checked for NULL; the remaining
        // columns are NOT NULL and are read straight with getInt or getLong.
        HubPumpValveWorkStatus entity = new HubPumpValveWorkStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rid
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // id
            cursor.getInt(offset + 4), // manual
            cursor.getInt(offset + 5), // workingStatus
            cursor.getInt(offset + 6), // mode
            cursor.getInt(offset + 7), // color
            cursor.getInt(offset + 8), // online
            cursor.getInt(offset + 9), // manualOnTime
            cursor.getInt(offset + 10), // manualOnLeftTime
            cursor.getInt(offset + 11) // nextLeftTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HubPumpValveWorkStatus entity, int offset) {
        // Fills an existing entity in place instead of building a new one, using the same offsets
        // as the method above.
        entity.setRid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
        entity.setManual(cursor.getInt(offset + 4));
        entity.setWorkingStatus(cursor.getInt(offset + 5));
        entity.setMode(cursor.getInt(offset + 6));
        entity.setColor(cursor.getInt(offset + 7));
        entity.setOnline(cursor.getInt(offset + 8));
        entity.setManualOnTime(cursor.getInt(offset + 9));
        entity.setManualOnLeftTime(cursor.getInt(offset + 10));
        entity.setNextLeftTime(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HubPumpValveWorkStatus entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it as rid makes hasKey true, so later
        // update or delete calls can find the row.
        entity.setRid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HubPumpValveWorkStatus entity) {
        // A null entity yields a null key here, whereas hasKey calls getRid directly and requires
        // a non-null entity.
        if(entity != null) {
            return entity.getRid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HubPumpValveWorkStatus entity) {
        // A non-null rid means the entity carries a key; null means no row id has been assigned to
        // it yet.
        return entity.getRid() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
