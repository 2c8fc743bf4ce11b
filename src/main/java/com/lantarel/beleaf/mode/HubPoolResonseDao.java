/*
 * Stores HubPoolResonse entities in the SQLite table HUB_POOL_RESONSE through greenDAO's
 * AbstractDao, keyed by a nullable Long in column _id that SQLite assigns when it is left unbound.
 * Writes go through bindValues, which fills statement parameters 1 to 25. Reads go through
 * readEntity, which takes cursor columns offset+0 to offset+24. Both follow the Properties
 * ordinals 0 to 24, so the three orders must stay identical. The working list is held in a single
 * TEXT column as JSON, converted in both directions by one HubPumpValveConverter field. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class HubPoolResonseDao extends AbstractDao<HubPoolResonse, Long> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable, since those
     * methods do not use this constant.
     */
    public static final String TABLENAME = "HUB_POOL_RESONSE";

    /**
     * Properties of entity HubPoolResonse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal n is read from cursor column offset+n and bound as parameter n+1, so Id at
         * ordinal 0 is parameter 1 and MtState at ordinal 24 is parameter 25. Only Id is flagged
         * as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive long, so it maps to a NOT NULL column and bindValues always binds
         * it, with no null check.
         */
        public final static Property ParentId = new Property(1, long.class, "parentId", false, "PARENT_ID");
        public final static Property No = new Property(2, long.class, "no", false, "NO");
        /**
         * Name and WorkingList are the only columns besides Id that may hold NULL.
         */
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Typed String because the column holds the converter's JSON text, not the List that the
         * entity exposes.
         */
        public final static Property WorkingList = new Property(4, String.class, "workingList", false, "WORKING_LIST");
        public final static Property TankEc = new Property(5, int.class, "tankEc", false, "TANK_EC");
        public final static Property TankPh = new Property(6, int.class, "tankPh", false, "TANK_PH");
        public final static Property TankWt = new Property(7, int.class, "tankWt", false, "TANK_WT");
        public final static Property InlineEc = new Property(8, int.class, "inlineEc", false, "INLINE_EC");
        public final static Property InlinePh = new Property(9, int.class, "inlinePh", false, "INLINE_PH");
        public final static Property InlineWt = new Property(10, int.class, "inlineWt", false, "INLINE_WT");
        public final static Property Wl = new Property(11, int.class, "wl", false, "WL");
        public final static Property Mm = new Property(12, int.class, "mm", false, "MM");
        public final static Property Me = new Property(13, int.class, "me", false, "ME");
        public final static Property Mt = new Property(14, int.class, "mt", false, "MT");
        public final static Property TankEcState = new Property(15, int.class, "tankEcState", false, "TANK_EC_STATE");
        public final static Property TankPhState = new Property(16, int.class, "tankPhState", false, "TANK_PH_STATE");
        public final static Property TankWtState = new Property(17, int.class, "tankWtState", false, "TANK_WT_STATE");
        public final static Property InlineEcState = new Property(18, int.class, "inlineEcState", false, "INLINE_EC_STATE");
        public final static Property InlinePhState = new Property(19, int.class, "inlinePhState", false, "INLINE_PH_STATE");
        public final static Property InlineWtState = new Property(20, int.class, "inlineWtState", false, "INLINE_WT_STATE");
        public final static Property WlState = new Property(21, int.class, "wlState", false, "WL_STATE");
        public final static Property MmState = new Property(22, int.class, "mmState", false, "MM_STATE");
        public final static Property MeState = new Property(23, int.class, "meState", false, "ME_STATE");
        public final static Property MtState = new Property(24, int.class, "mtState", false, "MT_STATE");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity overloads, so a
     * change to the JSON format affects both writing and reading.
     */
    private final HubPumpValveConverter workingListConverter = new HubPumpValveConverter();

    public HubPoolResonseDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session variant passes the DaoSession up to AbstractDao together with the config.
     */
    public HubPoolResonseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id, NAME and WORKING_LIST lack NOT NULL, matching the three values that bindValues
        // leaves unbound when they are null.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_POOL_RESONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parentId
                "\"NO\" INTEGER NOT NULL ," + // 2: no
                "\"NAME\" TEXT," + // 3: name
                "\"WORKING_LIST\" TEXT," + // 4: workingList
                "\"TANK_EC\" INTEGER NOT NULL ," + // 5: tankEc
                "\"TANK_PH\" INTEGER NOT NULL ," + // 6: tankPh
                "\"TANK_WT\" INTEGER NOT NULL ," + // 7: tankWt
                "\"INLINE_EC\" INTEGER NOT NULL ," + // 8: inlineEc
                "\"INLINE_PH\" INTEGER NOT NULL ," + // 9: inlinePh
                "\"INLINE_WT\" INTEGER NOT NULL ," + // 10: inlineWt
                "\"WL\" INTEGER NOT NULL ," + // 11: wl
                "\"MM\" INTEGER NOT NULL ," + // 12: mm
                "\"ME\" INTEGER NOT NULL ," + // 13: me
                "\"MT\" INTEGER NOT NULL ," + // 14: mt
                "\"TANK_EC_STATE\" INTEGER NOT NULL ," + // 15: tankEcState
                "\"TANK_PH_STATE\" INTEGER NOT NULL ," + // 16: tankPhState
                "\"TANK_WT_STATE\" INTEGER NOT NULL ," + // 17: tankWtState
                "\"INLINE_EC_STATE\" INTEGER NOT NULL ," + // 18: inlineEcState
                "\"INLINE_PH_STATE\" INTEGER NOT NULL ," + // 19: inlinePhState
                "\"INLINE_WT_STATE\" INTEGER NOT NULL ," + // 20: inlineWtState
                "\"WL_STATE\" INTEGER NOT NULL ," + // 21: wlState
                "\"MM_STATE\" INTEGER NOT NULL ," + // 22: mmState
                "\"ME_STATE\" INTEGER NOT NULL ," + // 23: meState
                "\"MT_STATE\" INTEGER NOT NULL );"); // 24: mtState
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_POOL_RESONSE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HubPoolResonse entity) {
        // Clearing first matters because parameters 1, 4 and 5 are skipped for null values.
        // Without the clear, a reused statement would keep the previous entity's values in those
        // slots instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite's AUTOINCREMENT picks the key, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getNo());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        // A null list stores NULL, while an empty list is serialized by Gson to the text "[]". On
        // reading these come back as null and as an empty list respectively.
        List<HubPumpValveWorkStatus> workingList = entity.getWorkingList();
        if (workingList != null) {
            stmt.bindString(5, workingListConverter.convertToDatabaseValue(workingList));
        }
        // Parameters 6 to 25 take the twenty int fields in ordinal order, each widened to long by
        // bindLong. For example, tankEc (ordinal 5) goes to parameter 6 and mtState (ordinal 24)
        // goes to parameter 25.
        stmt.bindLong(6, entity.getTankEc());
        stmt.bindLong(7, entity.getTankPh());
        stmt.bindLong(8, entity.getTankWt());
        stmt.bindLong(9, entity.getInlineEc());
        stmt.bindLong(10, entity.getInlinePh());
        stmt.bindLong(11, entity.getInlineWt());
        stmt.bindLong(12, entity.getWl());
        stmt.bindLong(13, entity.getMm());
        stmt.bindLong(14, entity.getMe());
        stmt.bindLong(15, entity.getMt());
        stmt.bindLong(16, entity.getTankEcState());
        stmt.bindLong(17, entity.getTankPhState());
        stmt.bindLong(18, entity.getTankWtState());
        stmt.bindLong(19, entity.getInlineEcState());
        stmt.bindLong(20, entity.getInlinePhState());
        stmt.bindLong(21, entity.getInlineWtState());
        stmt.bindLong(22, entity.getWlState());
        stmt.bindLong(23, entity.getMmState());
        stmt.bindLong(24, entity.getMeState());
        stmt.bindLong(25, entity.getMtState());
    }

    /**
     * Binds the same values as the SQLiteStatement overload, but through greenDAO's
     * DatabaseStatement wrapper, so any column change has to be made in both overloads.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HubPoolResonse entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getNo());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        List<HubPumpValveWorkStatus> workingList = entity.getWorkingList();
        if (workingList != null) {
            stmt.bindString(5, workingListConverter.convertToDatabaseValue(workingList));
        }
        stmt.bindLong(6, entity.getTankEc());
        stmt.bindLong(7, entity.getTankPh());
        stmt.bindLong(8, entity.getTankWt());
        stmt.bindLong(9, entity.getInlineEc());
        stmt.bindLong(10, entity.getInlinePh());
        stmt.bindLong(11, entity.getInlineWt());
        stmt.bindLong(12, entity.getWl());
        stmt.bindLong(13, entity.getMm());
        stmt.bindLong(14, entity.getMe());
        stmt.bindLong(15, entity.getMt());
        stmt.bindLong(16, entity.getTankEcState());
        stmt.bindLong(17, entity.getTankPhState());
        stmt.bindLong(18, entity.getTankWtState());
        stmt.bindLong(19, entity.getInlineEcState());
        stmt.bindLong(20, entity.getInlinePhState());
        stmt.bindLong(21, entity.getInlineWtState());
        stmt.bindLong(22, entity.getWlState());
        stmt.bindLong(23, entity.getMmState());
        stmt.bindLong(24, entity.getMeState());
        stmt.bindLong(25, entity.getMtState());
    }

    /**
     * Returns null both for a null entity and for an entity that has not yet been inserted.
     */
    @Override
    public Long getKey(HubPoolResonse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so a null argument throws here rather than returning false.
     */
    @Override
    public boolean hasKey(HubPoolResonse entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that rows of this type can be updated and that existing instances can be
        // refilled from a cursor.
        return true;
    }

    /**
     * Builds a new entity from columns offset through offset+24; the offset lets this entity's
     * columns start after other columns in the same row. Nullable columns are checked with isNull
     * first, so NULL becomes null instead of a number. For example, with offset 3, id is read from
     * column 3 and mtState from column 27.
     */
    @Override
    public HubPoolResonse readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional, so their order must follow the Properties
        // ordinals exactly.
        HubPoolResonse entity = new HubPoolResonse(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // parentId
                cursor.getLong(offset + 2), // no
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : workingListConverter.convertToEntityProperty(cursor.getString(offset + 4)), // workingList
                cursor.getInt(offset + 5), // tankEc
                cursor.getInt(offset + 6), // tankPh
                cursor.getInt(offset + 7), // tankWt
                cursor.getInt(offset + 8), // inlineEc
                cursor.getInt(offset + 9), // inlinePh
                cursor.getInt(offset + 10), // inlineWt
                cursor.getInt(offset + 11), // wl
                cursor.getInt(offset + 12), // mm
                cursor.getInt(offset + 13), // me
                cursor.getInt(offset + 14), // mt
                cursor.getInt(offset + 15), // tankEcState
                cursor.getInt(offset + 16), // tankPhState
                cursor.getInt(offset + 17), // tankWtState
                cursor.getInt(offset + 18), // inlineEcState
                cursor.getInt(offset + 19), // inlinePhState
                cursor.getInt(offset + 20), // inlineWtState
                cursor.getInt(offset + 21), // wlState
                cursor.getInt(offset + 22), // mmState
                cursor.getInt(offset + 23), // meState
                cursor.getInt(offset + 24) // mtState
        );
        return entity;
    }

    /**
     * Applies the same column mapping through setters, overwriting every field of the given
     * instance, including its id.
     */
    @Override
    public void readEntity(Cursor cursor, HubPoolResonse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setNo(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL column sets the list to null; otherwise the stored JSON is parsed into a new
        // list.
        entity.setWorkingList(cursor.isNull(offset + 4) ? null : workingListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setTankEc(cursor.getInt(offset + 5));
        entity.setTankPh(cursor.getInt(offset + 6));
        entity.setTankWt(cursor.getInt(offset + 7));
        entity.setInlineEc(cursor.getInt(offset + 8));
        entity.setInlinePh(cursor.getInt(offset + 9));
        entity.setInlineWt(cursor.getInt(offset + 10));
        entity.setWl(cursor.getInt(offset + 11));
        entity.setMm(cursor.getInt(offset + 12));
        entity.setMe(cursor.getInt(offset + 13));
        entity.setMt(cursor.getInt(offset + 14));
        entity.setTankEcState(cursor.getInt(offset + 15));
        entity.setTankPhState(cursor.getInt(offset + 16));
        entity.setTankWtState(cursor.getInt(offset + 17));
        entity.setInlineEcState(cursor.getInt(offset + 18));
        entity.setInlinePhState(cursor.getInt(offset + 19));
        entity.setInlineWtState(cursor.getInt(offset + 20));
        entity.setWlState(cursor.getInt(offset + 21));
        entity.setMmState(cursor.getInt(offset + 22));
        entity.setMeState(cursor.getInt(offset + 23));
        entity.setMtState(cursor.getInt(offset + 24));
    }

    /**
     * The rowid returned by the insert is the value of _id, because that column is an INTEGER
     * PRIMARY KEY. This method stores it as the entity's id and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(HubPoolResonse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Reads only the key column at the offset and gives null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
