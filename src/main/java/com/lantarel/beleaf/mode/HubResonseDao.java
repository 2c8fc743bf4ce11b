/*
 * Maps HubResonse objects to and from rows of the HUB_RESONSE table through greenDAO's
 * AbstractDao, with each column's position fixed by its Properties ordinal. Writes go through
 * bindValues, which fills statement parameters 1 to 27 from the entity and turns the pool list
 * into text with poolConverter. Reads go through readEntity, which takes the same columns back
 * from a cursor starting at a given offset. The deep-load methods build a SELECT that left-joins
 * HUB_CALENDAR on CALENDAR_ID, so one cursor row holds this table's columns followed by the
 * calendar's. loadCurrentDeep splits that row at getAllColumns().length.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "HUB_RESONSE".
*/
public class HubResonseDao extends AbstractDao<HubResonse, Long> {

    /**
     * createTable, dropTable and the deep SELECT each spell this table name out literally, so a
     * rename has to change all of them together.
     */
    public static final String TABLENAME = "HUB_RESONSE";

    /**
     * Properties of entity HubResonse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal. It must match the column's
         * position in createTable, its parameter index in bindValues (ordinal plus one) and its
         * cursor index in readEntity (offset plus ordinal). Id is the only primary key property
         * and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cmd = new Property(1, String.class, "cmd", false, "CMD");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property Msgid = new Property(3, String.class, "msgid", false, "MSGID");
        public final static Property Model = new Property(4, String.class, "model", false, "MODEL");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        /**
         * Properties with a primitive type map to NOT NULL columns. That is why bindValues binds
         * them unconditionally and readEntity reads them without an isNull check.
         */
        public final static Property NameSeq = new Property(6, long.class, "nameSeq", false, "NAME_SEQ");
        public final static Property Co2 = new Property(7, int.class, "co2", false, "CO2");
        public final static Property Co2Lock = new Property(8, int.class, "co2Lock", false, "CO2_LOCK");
        public final static Property Co2State = new Property(9, int.class, "co2State", false, "CO2_STATE");
        public final static Property Temp = new Property(10, int.class, "temp", false, "TEMP");
        public final static Property TempLock = new Property(11, int.class, "tempLock", false, "TEMP_LOCK");
        public final static Property TempState = new Property(12, int.class, "tempState", false, "TEMP_STATE");
        public final static Property Humid = new Property(13, int.class, "humid", false, "HUMID");
        public final static Property HumidLock = new Property(14, int.class, "humidLock", false, "HUMID_LOCK");
        public final static Property HumidState = new Property(15, int.class, "humidState", false, "HUMID_STATE");
        public final static Property Ppfd = new Property(16, int.class, "ppfd", false, "PPFD");
        public final static Property PpfdState = new Property(17, int.class, "ppfdState", false, "PPFD_STATE");
        public final static Property Vpd = new Property(18, int.class, "vpd", false, "VPD");
        public final static Property VpdState = new Property(19, int.class, "vpdState", false, "VPD_STATE");
        public final static Property DayNight = new Property(20, int.class, "dayNight", false, "DAY_NIGHT");
        public final static Property Maintain = new Property(21, int.class, "maintain", false, "MAINTAIN");
        public final static Property CalendarId = new Property(22, long.class, "calendarId", false, "CALENDAR_ID");
        /**
         * Pool is a List<HubPoolResonse> on the entity but one TEXT column in the table, converted
         * both ways by poolConverter.
         */
        public final static Property Pool = new Property(23, String.class, "pool", false, "POOL");
        public final static Property Ntpzone = new Property(24, String.class, "ntpzone", false, "NTPZONE");
        public final static Property Timestamp = new Property(25, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property RecordTime = new Property(26, long.class, "recordTime", false, "RECORD_TIME");
    }

    /**
     * Only the two-argument constructor sets this. getSelectDeep and loadCurrentDeep call
     * daoSession.getHubCalendarDao(), so the deep methods need a DAO built with a session, and
     * attachEntity hands null to entities otherwise.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by getSelectDeep and reused after that. The column lists it is made from
     * do not change at run time.
     */
    private String selectDeep;

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final HubPoolResopseConverter poolConverter = new HubPoolResopseConverter();

    public HubResonseDao(DaoConfig config) {
        super(config);
    }

    public HubResonseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must follow the Properties ordinals. Because _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite generates the key when no id is bound on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_RESONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CMD\" TEXT," + // 1: cmd
                "\"SN\" TEXT," + // 2: sn
                "\"MSGID\" TEXT," + // 3: msgid
                "\"MODEL\" TEXT," + // 4: model
                "\"NAME\" TEXT," + // 5: name
                "\"NAME_SEQ\" INTEGER NOT NULL ," + // 6: nameSeq
                "\"CO2\" INTEGER NOT NULL ," + // 7: co2
                "\"CO2_LOCK\" INTEGER NOT NULL ," + // 8: co2Lock
                "\"CO2_STATE\" INTEGER NOT NULL ," + // 9: co2State
                "\"TEMP\" INTEGER NOT NULL ," + // 10: temp
                "\"TEMP_LOCK\" INTEGER NOT NULL ," + // 11: tempLock
                "\"TEMP_STATE\" INTEGER NOT NULL ," + // 12: tempState
                "\"HUMID\" INTEGER NOT NULL ," + // 13: humid
                "\"HUMID_LOCK\" INTEGER NOT NULL ," + // 14: humidLock
                "\"HUMID_STATE\" INTEGER NOT NULL ," + // 15: humidState
                "\"PPFD\" INTEGER NOT NULL ," + // 16: ppfd
                "\"PPFD_STATE\" INTEGER NOT NULL ," + // 17: ppfdState
                "\"VPD\" INTEGER NOT NULL ," + // 18: vpd
                "\"VPD_STATE\" INTEGER NOT NULL ," + // 19: vpdState
                "\"DAY_NIGHT\" INTEGER NOT NULL ," + // 20: dayNight
                "\"MAINTAIN\" INTEGER NOT NULL ," + // 21: maintain
                "\"CALENDAR_ID\" INTEGER NOT NULL ," + // 22: calendarId
                "\"POOL\" TEXT," + // 23: pool
                "\"NTPZONE\" TEXT," + // 24: ntpzone
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 25: timestamp
                "\"RECORD_TIME\" INTEGER NOT NULL );"); // 26: recordTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_RESONSE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HubResonse entity) {
        // The statement may be reused across entities. Clearing first means a null field skipped
        // below is written as SQL NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL to _id and SQLite assigns the key.
        // updateKeyAfterInsert then copies that key back onto the entity.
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
 
        String msgid = entity.getMsgid();
        if (msgid != null) {
            stmt.bindString(4, msgid);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        // Parameter indexes are 1-based, one more than the property ordinal. For example, nameSeq
        // has ordinal 6 and goes to parameter 7.
        stmt.bindLong(7, entity.getNameSeq());
        // The int getters widen to long for bindLong. readEntity narrows these columns back with
        // getInt.
        stmt.bindLong(8, entity.getCo2());
        stmt.bindLong(9, entity.getCo2Lock());
        stmt.bindLong(10, entity.getCo2State());
        stmt.bindLong(11, entity.getTemp());
        stmt.bindLong(12, entity.getTempLock());
        stmt.bindLong(13, entity.getTempState());
        stmt.bindLong(14, entity.getHumid());
        stmt.bindLong(15, entity.getHumidLock());
        stmt.bindLong(16, entity.getHumidState());
        stmt.bindLong(17, entity.getPpfd());
        stmt.bindLong(18, entity.getPpfdState());
        stmt.bindLong(19, entity.getVpd());
        stmt.bindLong(20, entity.getVpdState());
        stmt.bindLong(21, entity.getDayNight());
        stmt.bindLong(22, entity.getMaintain());
        stmt.bindLong(23, entity.getCalendarId());
 
        List<HubPoolResonse> pool = entity.getPool();
        // A null pool leaves parameter 24 unbound, so NULL is stored. readEntity turns that NULL
        // back into a null list without calling the converter.
        if (pool != null) {
            stmt.bindString(24, poolConverter.convertToDatabaseValue(pool));
        }
 
        String ntpzone = entity.getNtpzone();
        if (ntpzone != null) {
            stmt.bindString(25, ntpzone);
        }
        stmt.bindLong(26, entity.getTimestamp());
        stmt.bindLong(27, entity.getRecordTime());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on a plain Android
     * SQLiteStatement. When columns change, both overloads must be updated in the same way.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HubResonse entity) {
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
 
        String msgid = entity.getMsgid();
        if (msgid != null) {
            stmt.bindString(4, msgid);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getNameSeq());
        stmt.bindLong(8, entity.getCo2());
        stmt.bindLong(9, entity.getCo2Lock());
        stmt.bindLong(10, entity.getCo2State());
        stmt.bindLong(11, entity.getTemp());
        stmt.bindLong(12, entity.getTempLock());
        stmt.bindLong(13, entity.getTempState());
        stmt.bindLong(14, entity.getHumid());
        stmt.bindLong(15, entity.getHumidLock());
        stmt.bindLong(16, entity.getHumidState());
        stmt.bindLong(17, entity.getPpfd());
        stmt.bindLong(18, entity.getPpfdState());
        stmt.bindLong(19, entity.getVpd());
        stmt.bindLong(20, entity.getVpdState());
        stmt.bindLong(21, entity.getDayNight());
        stmt.bindLong(22, entity.getMaintain());
        stmt.bindLong(23, entity.getCalendarId());
 
        List<HubPoolResonse> pool = entity.getPool();
        if (pool != null) {
            stmt.bindString(24, poolConverter.convertToDatabaseValue(pool));
        }
 
        String ntpzone = entity.getNtpzone();
        if (ntpzone != null) {
            stmt.bindString(25, ntpzone);
        }
        stmt.bindLong(26, entity.getTimestamp());
        stmt.bindLong(27, entity.getRecordTime());
    }

    @Override
    public final void attachEntity(HubResonse entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session reference. The value is null if the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset+0. A NULL _id yields null rather than the 0 that getLong
        // would return for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HubResonse readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose parameter order must
        // match the ordinals. offset is the cursor index of this table's first column; the deep
        // load passes 0.
        HubResonse entity = new HubResonse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cmd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getLong(offset + 6), // nameSeq
            cursor.getInt(offset + 7), // co2
            cursor.getInt(offset + 8), // co2Lock
            cursor.getInt(offset + 9), // co2State
            cursor.getInt(offset + 10), // temp
            cursor.getInt(offset + 11), // tempLock
            cursor.getInt(offset + 12), // tempState
            cursor.getInt(offset + 13), // humid
            cursor.getInt(offset + 14), // humidLock
            cursor.getInt(offset + 15), // humidState
            cursor.getInt(offset + 16), // ppfd
            cursor.getInt(offset + 17), // ppfdState
            cursor.getInt(offset + 18), // vpd
            cursor.getInt(offset + 19), // vpdState
            cursor.getInt(offset + 20), // dayNight
            cursor.getInt(offset + 21), // maintain
            cursor.getLong(offset + 22), // calendarId
            cursor.isNull(offset + 23) ? null : poolConverter.convertToEntityProperty(cursor.getString(offset + 23)), // pool
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ntpzone
            cursor.getLong(offset + 25), // timestamp
            cursor.getLong(offset + 26) // recordTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HubResonse entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor version. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCmd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameSeq(cursor.getLong(offset + 6));
        entity.setCo2(cursor.getInt(offset + 7));
        entity.setCo2Lock(cursor.getInt(offset + 8));
        entity.setCo2State(cursor.getInt(offset + 9));
        entity.setTemp(cursor.getInt(offset + 10));
        entity.setTempLock(cursor.getInt(offset + 11));
        entity.setTempState(cursor.getInt(offset + 12));
        entity.setHumid(cursor.getInt(offset + 13));
        entity.setHumidLock(cursor.getInt(offset + 14));
        entity.setHumidState(cursor.getInt(offset + 15));
        entity.setPpfd(cursor.getInt(offset + 16));
        entity.setPpfdState(cursor.getInt(offset + 17));
        entity.setVpd(cursor.getInt(offset + 18));
        entity.setVpdState(cursor.getInt(offset + 19));
        entity.setDayNight(cursor.getInt(offset + 20));
        entity.setMaintain(cursor.getInt(offset + 21));
        entity.setCalendarId(cursor.getLong(offset + 22));
        entity.setPool(cursor.isNull(offset + 23) ? null : poolConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setNtpzone(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTimestamp(cursor.getLong(offset + 25));
        entity.setRecordTime(cursor.getLong(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HubResonse entity, long rowId) {
        // greenDAO passes the new rowid after an insert. For an INTEGER PRIMARY KEY column the
        // rowid equals _id, so the entity receives its generated key here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HubResonse entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HubResonse entity) {
        // This dereferences entity, so the argument must not be null. An entity that has not been
        // inserted yet (null id) reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue UPDATE statements for this entity type.
        return true;
    }
    
    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Lists this table's columns under alias T, for example T."_id",T."CMD", and so on in
            // ordinal order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The calendar columns come after all 27 of this table's columns under alias T0.
            // loadCurrentDeep relies on this order when it computes its offset.
            SqlUtils.appendColumns(builder, "T0", daoSession.getHubCalendarDao().getAllColumns());
            builder.append(" FROM HUB_RESONSE T");
            // The LEFT JOIN keeps rows whose CALENDAR_ID matches no calendar; for those rows every
            // T0 column comes back NULL.
            builder.append(" LEFT JOIN HUB_CALENDAR T0 ON T.\"CALENDAR_ID\"=T0.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public HubResonse loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads this table's part of the row at offset 0 and passes lock through to loadCurrent.
        HubResonse entity = loadCurrent(cursor, 0, lock);
        // The calendar part starts right after this table's columns. With 27 properties, the first
        // T0 column is cursor index 27.
        int offset = getAllColumns().length;

        // When no calendar was joined, the result can be null. In that case the entity's calendar
        // is left as it was.
        HubCalendar hubCalendar = loadCurrentOther(daoSession.getHubCalendarDao(), cursor, offset);
         if(hubCalendar != null) {
            entity.setCalendar(hubCalendar);
        }

        return entity;    
    }

    public HubResonse loadDeep(Long key) {
        // Throws unless the entity has exactly one primary key column, which here is _id.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=?, so the whole query is the deep SELECT followed by that condition. The
        // key is bound as its decimal string.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // Zero matching rows returns null. More than one row throws, for example with the
            // message "Expected unique result, but count was 2".
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because only a single entity is loaded here, outside any batch
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every return path and when the exception is
            // thrown.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new HubResonse objects. */
    public List<HubResonse> loadAllDeepFromCursor(Cursor cursor) {
        // The list is pre-sized to the row count. An empty cursor skips the loop and returns an
        // empty list without touching the identity scope.
        int count = cursor.getCount();
        List<HubResonse> list = new ArrayList<HubResonse>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries, which is why each loadCurrentDeep call passes lock as false. The finally
            // block unlocks even if reading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether loading succeeds or throws, so callers must not use the cursor
     * afterwards.
     */
    public List<HubResonse> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<HubResonse> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the joined SELECT, so it must start with its own clause
        // keyword such as "WHERE" and name columns through the aliases T and T0. selectionArg
        // fills that clause's ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
