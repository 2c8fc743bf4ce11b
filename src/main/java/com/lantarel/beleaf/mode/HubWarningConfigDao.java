/*
 * Maps HubWarningConfig objects to rows of one SQLite table through greenDAO's AbstractDao, with
 * the long recordId as the key. Each of the 54 fields has a fixed ordinal. Properties declares it,
 * and createTable puts the column at that position. Both bindValues methods write it to parameter
 * ordinal plus one, and both readEntity methods read it from cursor position offset plus ordinal.
 * The pool timeout list is the only field that is neither a primitive nor a string, and it passes
 * through one HubPoolTimeoutConverter as text in both directions.
 */
package com.lantarel.beleaf.mode;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "HUB_WARNING_CONFIG".
 */
public class HubWarningConfigDao extends AbstractDao<HubWarningConfig, Long> {

    /**
     * The table name as a constant; createTable and dropTable repeat it as a quoted literal
     * instead of reading this field, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "HUB_WARNING_CONFIG";

    /**
     * Properties of entity HubWarningConfig, referencing its column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the field name, whether it is the
         * primary key, and the column name. This is the only key property, and its column is _id,
         * so the table's row id is the entity's recordId.
         */
        public final static Property RecordId = new Property(0, long.class, "recordId", true, "_id");
        /**
         * Text fields such as this one map to nullable columns. Together with poolTimeout at
         * ordinal 47, cmd, sn and msgid are the only non-primitive fields, so they are the only
         * ones that the bind and read methods check for null.
         */
        public final static Property Cmd = new Property(1, String.class, "cmd", false, "CMD");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property Msgid = new Property(3, String.class, "msgid", false, "MSGID");
        /**
         * Timestamp is the only non-key field bound and read as a long; every later numeric field
         * is an int and is read back with getInt.
         */
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property DayTempMin = new Property(5, int.class, "dayTempMin", false, "DAY_TEMP_MIN");
        public final static Property DayTempMax = new Property(6, int.class, "dayTempMax", false, "DAY_TEMP_MAX");
        public final static Property DayTempEn = new Property(7, int.class, "dayTempEn", false, "DAY_TEMP_EN");
        public final static Property DayhumidMin = new Property(8, int.class, "dayhumidMin", false, "DAYHUMID_MIN");
        public final static Property DayhumidMax = new Property(9, int.class, "dayhumidMax", false, "DAYHUMID_MAX");
        public final static Property DayhumidEn = new Property(10, int.class, "dayhumidEn", false, "DAYHUMID_EN");
        public final static Property DayCo2Min = new Property(11, int.class, "dayCo2Min", false, "DAY_CO2_MIN");
        public final static Property DayCo2Max = new Property(12, int.class, "dayCo2Max", false, "DAY_CO2_MAX");
        public final static Property DayCo2En = new Property(13, int.class, "dayCo2En", false, "DAY_CO2_EN");
        public final static Property DayCo2Buzz = new Property(14, int.class, "dayCo2Buzz", false, "DAY_CO2_BUZZ");
        public final static Property DayVpdMin = new Property(15, int.class, "dayVpdMin", false, "DAY_VPD_MIN");
        public final static Property DayVpdMax = new Property(16, int.class, "dayVpdMax", false, "DAY_VPD_MAX");
        public final static Property DayVpdEn = new Property(17, int.class, "dayVpdEn", false, "DAY_VPD_EN");
        public final static Property DayParMin = new Property(18, int.class, "dayParMin", false, "DAY_PAR_MIN");
        public final static Property DayParMax = new Property(19, int.class, "dayParMax", false, "DAY_PAR_MAX");
        public final static Property DayParEn = new Property(20, int.class, "dayParEn", false, "DAY_PAR_EN");
        public final static Property NightTempMin = new Property(21, int.class, "nightTempMin", false, "NIGHT_TEMP_MIN");
        public final static Property NightTempMax = new Property(22, int.class, "nightTempMax", false, "NIGHT_TEMP_MAX");
        public final static Property NightTempEn = new Property(23, int.class, "nightTempEn", false, "NIGHT_TEMP_EN");
        public final static Property NighthumidMin = new Property(24, int.class, "nighthumidMin", false, "NIGHTHUMID_MIN");
        public final static Property NighthumidMax = new Property(25, int.class, "nighthumidMax", false, "NIGHTHUMID_MAX");
        public final static Property NighthumidEn = new Property(26, int.class, "nighthumidEn", false, "NIGHTHUMID_EN");
        public final static Property NightCo2Min = new Property(27, int.class, "nightCo2Min", false, "NIGHT_CO2_MIN");
        public final static Property NightCo2Max = new Property(28, int.class, "nightCo2Max", false, "NIGHT_CO2_MAX");
        public final static Property NightCo2En = new Property(29, int.class, "nightCo2En", false, "NIGHT_CO2_EN");
        public final static Property NightCo2Buzz = new Property(30, int.class, "nightCo2Buzz", false, "NIGHT_CO2_BUZZ");
        public final static Property NightVpdMin = new Property(31, int.class, "nightVpdMin", false, "NIGHT_VPD_MIN");
        public final static Property NightVpdMax = new Property(32, int.class, "nightVpdMax", false, "NIGHT_VPD_MAX");
        public final static Property NightVpdEn = new Property(33, int.class, "nightVpdEn", false, "NIGHT_VPD_EN");
        public final static Property PhEn = new Property(34, int.class, "phEn", false, "PH_EN");
        public final static Property EcEn = new Property(35, int.class, "ecEn", false, "EC_EN");
        public final static Property WtEn = new Property(36, int.class, "wtEn", false, "WT_EN");
        public final static Property WlEn = new Property(37, int.class, "wlEn", false, "WL_EN");
        public final static Property MmEn = new Property(38, int.class, "mmEn", false, "MM_EN");
        public final static Property MeEn = new Property(39, int.class, "meEn", false, "ME_EN");
        public final static Property MtEn = new Property(40, int.class, "mtEn", false, "MT_EN");
        public final static Property OfflineEn = new Property(41, int.class, "offlineEn", false, "OFFLINE_EN");
        public final static Property LightEn = new Property(42, int.class, "lightEn", false, "LIGHT_EN");
        public final static Property SmokeEn = new Property(43, int.class, "smokeEn", false, "SMOKE_EN");
        public final static Property WaterEn = new Property(44, int.class, "waterEn", false, "WATER_EN");
        public final static Property O2ProtectionEn = new Property(45, int.class, "o2ProtectionEn", false, "O2_PROTECTION_EN");
        public final static Property AutoFillTimeout = new Property(46, int.class, "autoFillTimeout", false, "AUTO_FILL_TIMEOUT");
        /**
         * Declared as String because that is the column type, while the entity holds a List of
         * HubPoolTimeout; poolTimeoutConverter turns the list into this text and back.
         */
        public final static Property PoolTimeout = new Property(47, String.class, "poolTimeout", false, "POOL_TIMEOUT");
        public final static Property Co2TimeoutEn = new Property(48, int.class, "co2TimeoutEn", false, "CO2_TIMEOUT_EN");
        public final static Property Co2Timeoutseconds = new Property(49, int.class, "co2Timeoutseconds", false, "CO2_TIMEOUTSECONDS");
        public final static Property TempTimeoutEn = new Property(50, int.class, "tempTimeoutEn", false, "TEMP_TIMEOUT_EN");
        public final static Property TempTimeoutseconds = new Property(51, int.class, "tempTimeoutseconds", false, "TEMP_TIMEOUTSECONDS");
        public final static Property HumidTimeoutEn = new Property(52, int.class, "humidTimeoutEn", false, "HUMID_TIMEOUT_EN");
        /**
         * The last ordinal is 53, giving 54 columns. A new field would take ordinal 54, the next
         * position in createTable, bind index 55 and cursor position offset plus 54, and it would
         * also have to be added to the entity constructor used by readEntity.
         */
        public final static Property HumidTimeoutseconds = new Property(53, int.class, "humidTimeoutseconds", false, "HUMID_TIMEOUTSECONDS");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity overloads. Any
     * text convertToDatabaseValue writes must therefore be text that convertToEntityProperty can
     * turn back into a list.
     */
    private final HubPoolTimeoutConverter poolTimeoutConverter = new HubPoolTimeoutConverter();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public HubWarningConfigDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public HubWarningConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing. With false, SQLite raises an error
        // when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines the ordinals used everywhere else. Only CMD, SN, MSGID and
        // POOL_TIMEOUT allow NULL. Every other column is INTEGER NOT NULL, matching the primitive
        // fields. _id is AUTOINCREMENT, so SQLite does not hand out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_WARNING_CONFIG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: recordId
                "\"CMD\" TEXT," + // 1: cmd
                "\"SN\" TEXT," + // 2: sn
                "\"MSGID\" TEXT," + // 3: msgid
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 4: timestamp
                "\"DAY_TEMP_MIN\" INTEGER NOT NULL ," + // 5: dayTempMin
                "\"DAY_TEMP_MAX\" INTEGER NOT NULL ," + // 6: dayTempMax
                "\"DAY_TEMP_EN\" INTEGER NOT NULL ," + // 7: dayTempEn
                "\"DAYHUMID_MIN\" INTEGER NOT NULL ," + // 8: dayhumidMin
                "\"DAYHUMID_MAX\" INTEGER NOT NULL ," + // 9: dayhumidMax
                "\"DAYHUMID_EN\" INTEGER NOT NULL ," + // 10: dayhumidEn
                "\"DAY_CO2_MIN\" INTEGER NOT NULL ," + // 11: dayCo2Min
                "\"DAY_CO2_MAX\" INTEGER NOT NULL ," + // 12: dayCo2Max
                "\"DAY_CO2_EN\" INTEGER NOT NULL ," + // 13: dayCo2En
                "\"DAY_CO2_BUZZ\" INTEGER NOT NULL ," + // 14: dayCo2Buzz
                "\"DAY_VPD_MIN\" INTEGER NOT NULL ," + // 15: dayVpdMin
                "\"DAY_VPD_MAX\" INTEGER NOT NULL ," + // 16: dayVpdMax
                "\"DAY_VPD_EN\" INTEGER NOT NULL ," + // 17: dayVpdEn
                "\"DAY_PAR_MIN\" INTEGER NOT NULL ," + // 18: dayParMin
                "\"DAY_PAR_MAX\" INTEGER NOT NULL ," + // 19: dayParMax
                "\"DAY_PAR_EN\" INTEGER NOT NULL ," + // 20: dayParEn
                "\"NIGHT_TEMP_MIN\" INTEGER NOT NULL ," + // 21: nightTempMin
                "\"NIGHT_TEMP_MAX\" INTEGER NOT NULL ," + // 22: nightTempMax
                "\"NIGHT_TEMP_EN\" INTEGER NOT NULL ," + // 23: nightTempEn
                "\"NIGHTHUMID_MIN\" INTEGER NOT NULL ," + // 24: nighthumidMin
                "\"NIGHTHUMID_MAX\" INTEGER NOT NULL ," + // 25: nighthumidMax
                "\"NIGHTHUMID_EN\" INTEGER NOT NULL ," + // 26: nighthumidEn
                "\"NIGHT_CO2_MIN\" INTEGER NOT NULL ," + // 27: nightCo2Min
                "\"NIGHT_CO2_MAX\" INTEGER NOT NULL ," + // 28: nightCo2Max
                "\"NIGHT_CO2_EN\" INTEGER NOT NULL ," + // 29: nightCo2En
                "\"NIGHT_CO2_BUZZ\" INTEGER NOT NULL ," + // 30: nightCo2Buzz
                "\"NIGHT_VPD_MIN\" INTEGER NOT NULL ," + // 31: nightVpdMin
                "\"NIGHT_VPD_MAX\" INTEGER NOT NULL ," + // 32: nightVpdMax
                "\"NIGHT_VPD_EN\" INTEGER NOT NULL ," + // 33: nightVpdEn
                "\"PH_EN\" INTEGER NOT NULL ," + // 34: phEn
                "\"EC_EN\" INTEGER NOT NULL ," + // 35: ecEn
                "\"WT_EN\" INTEGER NOT NULL ," + // 36: wtEn
                "\"WL_EN\" INTEGER NOT NULL ," + // 37: wlEn
                "\"MM_EN\" INTEGER NOT NULL ," + // 38: mmEn
                "\"ME_EN\" INTEGER NOT NULL ," + // 39: meEn
                "\"MT_EN\" INTEGER NOT NULL ," + // 40: mtEn
                "\"OFFLINE_EN\" INTEGER NOT NULL ," + // 41: offlineEn
                "\"LIGHT_EN\" INTEGER NOT NULL ," + // 42: lightEn
                "\"SMOKE_EN\" INTEGER NOT NULL ," + // 43: smokeEn
                "\"WATER_EN\" INTEGER NOT NULL ," + // 44: waterEn
                "\"O2_PROTECTION_EN\" INTEGER NOT NULL ," + // 45: o2ProtectionEn
                "\"AUTO_FILL_TIMEOUT\" INTEGER NOT NULL ," + // 46: autoFillTimeout
                "\"POOL_TIMEOUT\" TEXT," + // 47: poolTimeout
                "\"CO2_TIMEOUT_EN\" INTEGER NOT NULL ," + // 48: co2TimeoutEn
                "\"CO2_TIMEOUTSECONDS\" INTEGER NOT NULL ," + // 49: co2Timeoutseconds
                "\"TEMP_TIMEOUT_EN\" INTEGER NOT NULL ," + // 50: tempTimeoutEn
                "\"TEMP_TIMEOUTSECONDS\" INTEGER NOT NULL ," + // 51: tempTimeoutseconds
                "\"HUMID_TIMEOUT_EN\" INTEGER NOT NULL ," + // 52: humidTimeoutEn
                "\"HUMID_TIMEOUTSECONDS\" INTEGER NOT NULL );"); // 53: humidTimeoutseconds
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is a no-op rather than an
        // error; when the table exists, all of its rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_WARNING_CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the field with
     * ordinal n minus 1, so _id is parameter 1 and humidTimeoutseconds is parameter 54.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HubWarningConfig entity) {
        // Bindings stay on a statement until cleared, so clearing first is what lets a null cmd,
        // sn, msgid or poolTimeout reach the database as NULL. Those parameters are simply left
        // unbound, and without this call a value bound earlier on the same statement would be
        // written instead.
        stmt.clearBindings();

        // The key is a primitive long, so it is bound on every call, and the row is written with
        // whatever id the entity holds at that moment.
        stmt.bindLong(1, entity.getRecordId());
 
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
        // From here to parameter 47 every field is a primitive, so each is bound without a null
        // check; bindLong widens the int values to long.
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getDayTempMin());
        stmt.bindLong(7, entity.getDayTempMax());
        stmt.bindLong(8, entity.getDayTempEn());
        stmt.bindLong(9, entity.getDayhumidMin());
        stmt.bindLong(10, entity.getDayhumidMax());
        stmt.bindLong(11, entity.getDayhumidEn());
        stmt.bindLong(12, entity.getDayCo2Min());
        stmt.bindLong(13, entity.getDayCo2Max());
        stmt.bindLong(14, entity.getDayCo2En());
        stmt.bindLong(15, entity.getDayCo2Buzz());
        stmt.bindLong(16, entity.getDayVpdMin());
        stmt.bindLong(17, entity.getDayVpdMax());
        stmt.bindLong(18, entity.getDayVpdEn());
        stmt.bindLong(19, entity.getDayParMin());
        stmt.bindLong(20, entity.getDayParMax());
        stmt.bindLong(21, entity.getDayParEn());
        stmt.bindLong(22, entity.getNightTempMin());
        stmt.bindLong(23, entity.getNightTempMax());
        stmt.bindLong(24, entity.getNightTempEn());
        stmt.bindLong(25, entity.getNighthumidMin());
        stmt.bindLong(26, entity.getNighthumidMax());
        stmt.bindLong(27, entity.getNighthumidEn());
        stmt.bindLong(28, entity.getNightCo2Min());
        stmt.bindLong(29, entity.getNightCo2Max());
        stmt.bindLong(30, entity.getNightCo2En());
        stmt.bindLong(31, entity.getNightCo2Buzz());
        stmt.bindLong(32, entity.getNightVpdMin());
        stmt.bindLong(33, entity.getNightVpdMax());
        stmt.bindLong(34, entity.getNightVpdEn());
        stmt.bindLong(35, entity.getPhEn());
        stmt.bindLong(36, entity.getEcEn());
        stmt.bindLong(37, entity.getWtEn());
        stmt.bindLong(38, entity.getWlEn());
        stmt.bindLong(39, entity.getMmEn());
        stmt.bindLong(40, entity.getMeEn());
        stmt.bindLong(41, entity.getMtEn());
        stmt.bindLong(42, entity.getOfflineEn());
        stmt.bindLong(43, entity.getLightEn());
        stmt.bindLong(44, entity.getSmokeEn());
        stmt.bindLong(45, entity.getWaterEn());
        stmt.bindLong(46, entity.getO2ProtectionEn());
        stmt.bindLong(47, entity.getAutoFillTimeout());
 
        // The list is turned into text only when it is present. A null list leaves parameter 48
        // unbound, hence NULL, and readEntity turns that NULL back into null. An empty list is not
        // null, so it goes through the converter and is stored as whatever text the converter
        // returns.
        List<HubPoolTimeout> poolTimeout = entity.getPoolTimeout();
        if (poolTimeout != null) {
            stmt.bindString(48, poolTimeoutConverter.convertToDatabaseValue(poolTimeout));
        }
        // The remaining timeout fields take parameters 49 to 54, one past their ordinals 48 to 53,
        // because the list sits at ordinal 47 in between.
        stmt.bindLong(49, entity.getCo2TimeoutEn());
        stmt.bindLong(50, entity.getCo2Timeoutseconds());
        stmt.bindLong(51, entity.getTempTimeoutEn());
        stmt.bindLong(52, entity.getTempTimeoutseconds());
        stmt.bindLong(53, entity.getHumidTimeoutEn());
        stmt.bindLong(54, entity.getHumidTimeoutseconds());
    }

    /**
     * Same mapping for greenDAO's DatabaseStatement type. Every index and null check must stay
     * identical to the SQLiteStatement overload, or the stored row would depend on which overload
     * wrote it.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HubWarningConfig entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must be stored as
        // NULL, not as a value left from earlier.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getRecordId());
 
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
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getDayTempMin());
        stmt.bindLong(7, entity.getDayTempMax());
        stmt.bindLong(8, entity.getDayTempEn());
        stmt.bindLong(9, entity.getDayhumidMin());
        stmt.bindLong(10, entity.getDayhumidMax());
        stmt.bindLong(11, entity.getDayhumidEn());
        stmt.bindLong(12, entity.getDayCo2Min());
        stmt.bindLong(13, entity.getDayCo2Max());
        stmt.bindLong(14, entity.getDayCo2En());
        stmt.bindLong(15, entity.getDayCo2Buzz());
        stmt.bindLong(16, entity.getDayVpdMin());
        stmt.bindLong(17, entity.getDayVpdMax());
        stmt.bindLong(18, entity.getDayVpdEn());
        stmt.bindLong(19, entity.getDayParMin());
        stmt.bindLong(20, entity.getDayParMax());
        stmt.bindLong(21, entity.getDayParEn());
        stmt.bindLong(22, entity.getNightTempMin());
        stmt.bindLong(23, entity.getNightTempMax());
        stmt.bindLong(24, entity.getNightTempEn());
        stmt.bindLong(25, entity.getNighthumidMin());
        stmt.bindLong(26, entity.getNighthumidMax());
        stmt.bindLong(27, entity.getNighthumidEn());
        stmt.bindLong(28, entity.getNightCo2Min());
        stmt.bindLong(29, entity.getNightCo2Max());
        stmt.bindLong(30, entity.getNightCo2En());
        stmt.bindLong(31, entity.getNightCo2Buzz());
        stmt.bindLong(32, entity.getNightVpdMin());
        stmt.bindLong(33, entity.getNightVpdMax());
        stmt.bindLong(34, entity.getNightVpdEn());
        stmt.bindLong(35, entity.getPhEn());
        stmt.bindLong(36, entity.getEcEn());
        stmt.bindLong(37, entity.getWtEn());
        stmt.bindLong(38, entity.getWlEn());
        stmt.bindLong(39, entity.getMmEn());
        stmt.bindLong(40, entity.getMeEn());
        stmt.bindLong(41, entity.getMtEn());
        stmt.bindLong(42, entity.getOfflineEn());
        stmt.bindLong(43, entity.getLightEn());
        stmt.bindLong(44, entity.getSmokeEn());
        stmt.bindLong(45, entity.getWaterEn());
        stmt.bindLong(46, entity.getO2ProtectionEn());
        stmt.bindLong(47, entity.getAutoFillTimeout());
 
        // As above, a null list leaves parameter 48 unbound, and a present list is stored as the
        // converter's text.
        List<HubPoolTimeout> poolTimeout = entity.getPoolTimeout();
        if (poolTimeout != null) {
            stmt.bindString(48, poolTimeoutConverter.convertToDatabaseValue(poolTimeout));
        }
        stmt.bindLong(49, entity.getCo2TimeoutEn());
        stmt.bindLong(50, entity.getCo2Timeoutseconds());
        stmt.bindLong(51, entity.getTempTimeoutEn());
        stmt.bindLong(52, entity.getTempTimeoutseconds());
        stmt.bindLong(53, entity.getHumidTimeoutEn());
        stmt.bindLong(54, entity.getHumidTimeoutseconds());
    }

    /**
     * offset is the cursor position of this entity's first column, so the key is read from offset
     * plus 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so getLong is read without an isNull check and the result is boxed for
        // the Long key type.
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor's current row, passing values to the HubWarningConfig
     * constructor in ordinal order, so that constructor's parameters must follow Properties
     * exactly. Example: with offset 0, position 46 fills autoFillTimeout and position 47 fills
     * poolTimeout; with offset 5, the same fields come from positions 51 and 52.
     */
    @Override
    public HubWarningConfig readEntity(Cursor cursor, int offset) {
        // Only the text columns and the pool timeout column are tested with isNull, turning NULL
        // into a Java null. The INTEGER columns are NOT NULL, so they go straight through getInt
        // or getLong.
        HubWarningConfig entity = new HubWarningConfig(
            cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cmd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgid
            cursor.getLong(offset + 4), // timestamp
            cursor.getInt(offset + 5), // dayTempMin
            cursor.getInt(offset + 6), // dayTempMax
            cursor.getInt(offset + 7), // dayTempEn
            cursor.getInt(offset + 8), // dayhumidMin
            cursor.getInt(offset + 9), // dayhumidMax
            cursor.getInt(offset + 10), // dayhumidEn
            cursor.getInt(offset + 11), // dayCo2Min
            cursor.getInt(offset + 12), // dayCo2Max
            cursor.getInt(offset + 13), // dayCo2En
            cursor.getInt(offset + 14), // dayCo2Buzz
            cursor.getInt(offset + 15), // dayVpdMin
            cursor.getInt(offset + 16), // dayVpdMax
            cursor.getInt(offset + 17), // dayVpdEn
            cursor.getInt(offset + 18), // dayParMin
            cursor.getInt(offset + 19), // dayParMax
            cursor.getInt(offset + 20), // dayParEn
            cursor.getInt(offset + 21), // nightTempMin
            cursor.getInt(offset + 22), // nightTempMax
            cursor.getInt(offset + 23), // nightTempEn
            cursor.getInt(offset + 24), // nighthumidMin
            cursor.getInt(offset + 25), // nighthumidMax
            cursor.getInt(offset + 26), // nighthumidEn
            cursor.getInt(offset + 27), // nightCo2Min
            cursor.getInt(offset + 28), // nightCo2Max
            cursor.getInt(offset + 29), // nightCo2En
            cursor.getInt(offset + 30), // nightCo2Buzz
            cursor.getInt(offset + 31), // nightVpdMin
            cursor.getInt(offset + 32), // nightVpdMax
            cursor.getInt(offset + 33), // nightVpdEn
            cursor.getInt(offset + 34), // phEn
            cursor.getInt(offset + 35), // ecEn
            cursor.getInt(offset + 36), // wtEn
            cursor.getInt(offset + 37), // wlEn
            cursor.getInt(offset + 38), // mmEn
            cursor.getInt(offset + 39), // meEn
            cursor.getInt(offset + 40), // mtEn
            cursor.getInt(offset + 41), // offlineEn
            cursor.getInt(offset + 42), // lightEn
            cursor.getInt(offset + 43), // smokeEn
            cursor.getInt(offset + 44), // waterEn
            cursor.getInt(offset + 45), // o2ProtectionEn
            cursor.getInt(offset + 46), // autoFillTimeout
            cursor.isNull(offset + 47) ? null : poolTimeoutConverter.convertToEntityProperty(cursor.getString(offset + 47)), // poolTimeout
            cursor.getInt(offset + 48), // co2TimeoutEn
            cursor.getInt(offset + 49), // co2Timeoutseconds
            cursor.getInt(offset + 50), // tempTimeoutEn
            cursor.getInt(offset + 51), // tempTimeoutseconds
            cursor.getInt(offset + 52), // humidTimeoutEn
            cursor.getInt(offset + 53) // humidTimeoutseconds
        );
        // Each call returns a new object; the overload below is the one that writes into an
        // existing instance.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row, with the same positions
     * as the constructor path, so one instance can be refilled from the database.
     */
    @Override
    public void readEntity(Cursor cursor, HubWarningConfig entity, int offset) {
        // The key is overwritten too, so afterwards the entity's recordId matches the row even if
        // it held another id before.
        entity.setRecordId(cursor.getLong(offset + 0));
        entity.setCmd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setDayTempMin(cursor.getInt(offset + 5));
        entity.setDayTempMax(cursor.getInt(offset + 6));
        entity.setDayTempEn(cursor.getInt(offset + 7));
        entity.setDayhumidMin(cursor.getInt(offset + 8));
        entity.setDayhumidMax(cursor.getInt(offset + 9));
        entity.setDayhumidEn(cursor.getInt(offset + 10));
        entity.setDayCo2Min(cursor.getInt(offset + 11));
        entity.setDayCo2Max(cursor.getInt(offset + 12));
        entity.setDayCo2En(cursor.getInt(offset + 13));
        entity.setDayCo2Buzz(cursor.getInt(offset + 14));
        entity.setDayVpdMin(cursor.getInt(offset + 15));
        entity.setDayVpdMax(cursor.getInt(offset + 16));
        entity.setDayVpdEn(cursor.getInt(offset + 17));
        entity.setDayParMin(cursor.getInt(offset + 18));
        entity.setDayParMax(cursor.getInt(offset + 19));
        entity.setDayParEn(cursor.getInt(offset + 20));
        entity.setNightTempMin(cursor.getInt(offset + 21));
        entity.setNightTempMax(cursor.getInt(offset + 22));
        entity.setNightTempEn(cursor.getInt(offset + 23));
        entity.setNighthumidMin(cursor.getInt(offset + 24));
        entity.setNighthumidMax(cursor.getInt(offset + 25));
        entity.setNighthumidEn(cursor.getInt(offset + 26));
        entity.setNightCo2Min(cursor.getInt(offset + 27));
        entity.setNightCo2Max(cursor.getInt(offset + 28));
        entity.setNightCo2En(cursor.getInt(offset + 29));
        entity.setNightCo2Buzz(cursor.getInt(offset + 30));
        entity.setNightVpdMin(cursor.getInt(offset + 31));
        entity.setNightVpdMax(cursor.getInt(offset + 32));
        entity.setNightVpdEn(cursor.getInt(offset + 33));
        entity.setPhEn(cursor.getInt(offset + 34));
        entity.setEcEn(cursor.getInt(offset + 35));
        entity.setWtEn(cursor.getInt(offset + 36));
        entity.setWlEn(cursor.getInt(offset + 37));
        entity.setMmEn(cursor.getInt(offset + 38));
        entity.setMeEn(cursor.getInt(offset + 39));
        entity.setMtEn(cursor.getInt(offset + 40));
        entity.setOfflineEn(cursor.getInt(offset + 41));
        entity.setLightEn(cursor.getInt(offset + 42));
        entity.setSmokeEn(cursor.getInt(offset + 43));
        entity.setWaterEn(cursor.getInt(offset + 44));
        entity.setO2ProtectionEn(cursor.getInt(offset + 45));
        entity.setAutoFillTimeout(cursor.getInt(offset + 46));
        // NULL text gives a null list. Any other text goes through the same converter used when
        // binding, so a list written by bindValues comes back as a list.
        entity.setPoolTimeout(cursor.isNull(offset + 47) ? null : poolTimeoutConverter.convertToEntityProperty(cursor.getString(offset + 47)));
        entity.setCo2TimeoutEn(cursor.getInt(offset + 48));
        entity.setCo2Timeoutseconds(cursor.getInt(offset + 49));
        entity.setTempTimeoutEn(cursor.getInt(offset + 50));
        entity.setTempTimeoutseconds(cursor.getInt(offset + 51));
        entity.setHumidTimeoutEn(cursor.getInt(offset + 52));
        entity.setHumidTimeoutseconds(cursor.getInt(offset + 53));
    }
    
    /**
     * Takes the row id that the insert produced and stores it in the entity. Example: if the
     * insert returns row id 17, recordId becomes 17 and 17 is returned as the key, so later
     * updates and deletes of this entity address that row.
     */
    @Override
    public final Long updateKeyAfterInsert(HubWarningConfig entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /**
     * Boxes the primitive recordId; a null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(HubWarningConfig entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /**
     * A fixed true for every instance, reported to AbstractDao for this entity type.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The key is a primitive long, so the entity has no state that marks a missing key. Any call
     * here ends in UnsupportedOperationException rather than a true or false answer.
     */
    @Override    
    public boolean hasKey(HubWarningConfig entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
}
