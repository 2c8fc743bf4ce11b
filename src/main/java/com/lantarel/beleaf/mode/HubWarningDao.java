/*
 * Maps HubWarning entities to the HUB_WARNING SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into a prepared statement, and readKey
 * and readEntity rebuild it from a cursor row. These methods and the ordinals in Properties all
 * rely on one fixed column order from _id to IS_READED: bind indexes are that order plus one, and
 * cursor reads are that order plus an offset. After an insert, updateKeyAfterInsert writes the new
 * row id back into the entity, and getKey and hasKey then report that id.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The key type is Long so that an entity without an id can be represented as null.
 */
public class HubWarningDao extends AbstractDao<HubWarning, Long> {
    public static final String TABLENAME = "HUB_WARNING";

    public HubWarningDao(DaoConfig config) {
        super(config);
    }

    public HubWarningDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields become nullable TEXT columns, while int, long and boolean fields become
        // NOT NULL INTEGER columns, matching which reads below check isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_WARNING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CMD\" TEXT," + // 1: cmd
                "\"SN\" TEXT," + // 2: sn
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"WARNING\" INTEGER NOT NULL ," + // 4: warning
                "\"NAME\" TEXT," + // 5: name
                "\"VALUE\" INTEGER NOT NULL ," + // 6: value
                "\"NTPZONE\" TEXT," + // 7: ntpzone
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 8: timestamp
                "\"CREATE_TIME_STAMP\" INTEGER NOT NULL ," + // 9: createTimeStamp
                "\"IS_READED\" INTEGER NOT NULL );"); // 10: isReaded
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_WARNING\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HubWarning entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value at that index, while a cleared slot
        // binds NULL.
        stmt.clearBindings();

        // A null id stays unbound, so _id receives NULL and SQLite assigns a fresh row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(2, cmd);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getWarning());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getValue());

        String ntpzone = entity.getNtpzone();
        if (ntpzone != null) {
            stmt.bindString(8, ntpzone);
        }
        stmt.bindLong(9, entity.getTimestamp());
        stmt.bindLong(10, entity.getCreateTimeStamp());
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(11, entity.getIsReaded() ? 1L : 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HubWarning entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(2, cmd);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getWarning());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getValue());

        String ntpzone = entity.getNtpzone();
        if (ntpzone != null) {
            stmt.bindString(8, ntpzone);
        }
        stmt.bindLong(9, entity.getTimestamp());
        stmt.bindLong(10, entity.getCreateTimeStamp());
        stmt.bindLong(11, entity.getIsReaded() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice of the row, so offset shifts where it
        // is read; for example, offset 3 reads column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HubWarning readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull before reading, while NOT NULL columns are read
        // directly, each at offset plus its column index.
        HubWarning entity = new HubWarning( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cmd
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
                cursor.getInt(offset + 3), // type
                cursor.getInt(offset + 4), // warning
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.getInt(offset + 6), // value
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ntpzone
                cursor.getLong(offset + 8), // timestamp
                cursor.getLong(offset + 9), // createTimeStamp
                cursor.getShort(offset + 10) != 0 // isReaded
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HubWarning entity, int offset) {
        // Refills an existing instance using the same offsets as the constructor path, overwriting
        // all eleven fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCmd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setWarning(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValue(cursor.getInt(offset + 6));
        entity.setNtpzone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.getLong(offset + 8));
        entity.setCreateTimeStamp(cursor.getLong(offset + 9));
        entity.setIsReaded(cursor.getShort(offset + 10) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(HubWarning entity, long rowId) {
        // For an insert that gets row id 42, the entity's id becomes 42 and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(HubWarning entity) {
        // Null-safe: returns null both for a null entity and for one that has not yet been
        // inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(HubWarning entity) {
        // Dereferences entity, so unlike getKey it must not be given null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows for this entity.
        return true;
    }

    /**
     * Properties of entity HubWarning.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, field name, primary-key flag and
         * column name. The ordinals must match the cursor offsets and the bind indexes minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cmd = new Property(1, String.class, "cmd", false, "CMD");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Warning = new Property(4, int.class, "warning", false, "WARNING");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Value = new Property(6, int.class, "value", false, "VALUE");
        public final static Property Ntpzone = new Property(7, String.class, "ntpzone", false, "NTPZONE");
        public final static Property Timestamp = new Property(8, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property CreateTimeStamp = new Property(9, long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property IsReaded = new Property(10, boolean.class, "isReaded", false, "IS_READED");
    }

}
