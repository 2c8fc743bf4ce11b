/*
 * Maps HubCalendar to the four columns of HUB_CALENDAR: an auto-increment _id, NAME, WEEK and DAY.
 * The Properties ordinals, the bind slots 1 to 4 and the cursor offsets +0 to +3 all follow that
 * one column order, and changing one means changing all. bindValues binds only non-null fields
 * after clearing, so a null field is stored as SQL NULL, and readEntity turns NULL back into null.
 * After an insert the new rowid is written into the entity's id.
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
 * Maps HubCalendar to HUB_CALENDAR. HubResonseDao joins this table on CALENDAR_ID for the
 * to-one "calendar".
 */
public class HubCalendarDao extends AbstractDao<HubCalendar, Long> {

    public static final String TABLENAME = "HUB_CALENDAR";

    /**
     * Properties of entity HubCalendar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key column _id; each ordinal must match
         * the cursor offset readEntity uses for that field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Week = new Property(2, String.class, "week", false, "WEEK");
        public final static Property Day = new Property(3, String.class, "day", false, "DAY");
    }


    public HubCalendarDao(DaoConfig config) {
        super(config);
    }

    public HubCalendarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is skipped instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_CALENDAR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"WEEK\" TEXT," + // 2: week
                "\"DAY\" TEXT);"); // 3: day
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_CALENDAR\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HubCalendar entity) {
        // Cleared first because the statement is reused, and a slot left over from the previous
        // entity would otherwise be written where this entity's field is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite assigns the next key itself.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(4, day);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HubCalendar entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(4, day);
        }
    }

    @Override
    public Long getKey(HubCalendar entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HubCalendar entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HubCalendar readEntity(Cursor cursor, int offset) {
        // offset lets the entity start partway through a row, as when a join places another
        // table's columns first.
        HubCalendar entity = new HubCalendar(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // week
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // day
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HubCalendar entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeek(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(HubCalendar entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the rowid is the _id, so it is copied into the entity
        // and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
