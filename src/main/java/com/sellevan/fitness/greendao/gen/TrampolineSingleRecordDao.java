/*
 * Maps CalorieCalculator entities to rows of the SQLite table tr_single_record through greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the schema. The
 * column order 0 to 12 fixed in Properties is reused in three places: as bind indices 1 to 13 in
 * both bindValues overloads, and as cursor offsets 0 to 12 in both readEntity methods. Adding or
 * moving a column therefore means changing the Property ordinal, the CREATE TABLE column, the bind
 * index and the cursor offset together.
 */
package com.sellevan.fitness.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sellevan.fitness.data.entity.CalorieCalculator;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "tr_single_record".
*/
public class TrampolineSingleRecordDao extends AbstractDao<CalorieCalculator, Long> {

    /**
     * Same name as the table literal quoted inside createTable and dropTable; the two must stay
     * equal.
     */
    public static final String TABLENAME = "tr_single_record";

    /**
     * Properties of entity CalorieCalculator.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset used in readEntity and
         * is one less than the bind index. The last argument is the lowercase SQL column name, for
         * example maxfreq for the Java field maxFreq.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Calorie = new Property(1, float.class, "calorie", false, "calorie");
        public final static Property AvgFreq = new Property(2, int.class, "avgFreq", false, "avgfreq");
        public final static Property MaxFreq = new Property(3, int.class, "maxFreq", false, "maxfreq");
        public final static Property MinFreq = new Property(4, int.class, "minFreq", false, "minfreq");
        public final static Property Duration = new Property(5, int.class, "duration", false, "duration");
        public final static Property Count = new Property(6, int.class, "count", false, "count");
        public final static Property TripCount = new Property(7, int.class, "tripCount", false, "tripcount");
        public final static Property Mode = new Property(8, int.class, "mode", false, "mode");
        public final static Property ModeValue = new Property(9, int.class, "modeValue", false, "modevalue");
        /**
         * date is the only nullable column besides the key: its TEXT column has no NOT NULL, so a
         * null value is left unbound and is read back as null.
         */
        public final static Property Date = new Property(10, String.class, "date", false, "date");
        /**
         * Stored as long and read with getLong, so the full 64-bit value survives a round trip.
         */
        public final static Property Timestamp = new Property(11, long.class, "timestamp", false, "timestamp");
        public final static Property MaxNoneTrip = new Property(12, int.class, "maxNoneTrip", false, "maxnonetrip");
    }


    /**
     * greenDAO supplies the table configuration and the owning session. This class adds no fields
     * of its own.
     */
    public TrampolineSingleRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "tr_single_record" (...),
        // so running it against an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is bound as NULL.
        // Every column except _id and date is NOT NULL, which is why bindValues binds them
        // unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"tr_single_record\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"calorie\" REAL NOT NULL ," + // 1: calorie
                "\"avgfreq\" INTEGER NOT NULL ," + // 2: avgFreq
                "\"maxfreq\" INTEGER NOT NULL ," + // 3: maxFreq
                "\"minfreq\" INTEGER NOT NULL ," + // 4: minFreq
                "\"duration\" INTEGER NOT NULL ," + // 5: duration
                "\"count\" INTEGER NOT NULL ," + // 6: count
                "\"tripcount\" INTEGER NOT NULL ," + // 7: tripCount
                "\"mode\" INTEGER NOT NULL ," + // 8: mode
                "\"modevalue\" INTEGER NOT NULL ," + // 9: modeValue
                "\"date\" TEXT," + // 10: date
                "\"timestamp\" INTEGER NOT NULL ," + // 11: timestamp
                "\"maxnonetrip\" INTEGER NOT NULL );"); // 12: maxNoneTrip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tr_single_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalorieCalculator entity) {
        // Prepared statements are reused across entities, so without this clear a null id or date
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.getId();
        // An unbound index 1 is NULL, which lets AUTOINCREMENT choose the id; an id that is
        // already set is written as given.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The float calorie is widened to double for the REAL column.
        stmt.bindDouble(2, entity.getCalorie());
        stmt.bindLong(3, entity.getAvgFreq());
        stmt.bindLong(4, entity.getMaxFreq());
        stmt.bindLong(5, entity.getMinFreq());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getCount());
        stmt.bindLong(8, entity.getTripCount());
        stmt.bindLong(9, entity.getMode());
        stmt.bindLong(10, entity.getModeValue());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
        stmt.bindLong(12, entity.getTimestamp());
        stmt.bindLong(13, entity.getMaxNoneTrip());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalorieCalculator entity) {
        stmt.clearBindings();
 
        Long _id = entity.getId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindDouble(2, entity.getCalorie());
        stmt.bindLong(3, entity.getAvgFreq());
        stmt.bindLong(4, entity.getMaxFreq());
        stmt.bindLong(5, entity.getMinFreq());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getCount());
        stmt.bindLong(8, entity.getTripCount());
        stmt.bindLong(9, entity.getMode());
        stmt.bindLong(10, entity.getModeValue());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
        stmt.bindLong(12, entity.getTimestamp());
        stmt.bindLong(13, entity.getMaxNoneTrip());
    }

    /**
     * After an insert, greenDAO passes the new row id, for example 7. Storing it on the entity
     * lets later update or delete calls on the same object target row 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(CalorieCalculator entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null for a null entity or for one that has never been inserted.
     */
    @Override
    public Long getKey(CalorieCalculator entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose id is null counts as not yet stored.
     */
    @Override
    public boolean hasKey(CalorieCalculator entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that rows of this entity may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row; column 0 of those
        // columns is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public CalorieCalculator readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. Only _id and date are checked with
        // isNull, because the other columns are NOT NULL.
        CalorieCalculator entity = new CalorieCalculator( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getFloat(offset + 1), // calorie
            cursor.getInt(offset + 2), // avgFreq
            cursor.getInt(offset + 3), // maxFreq
            cursor.getInt(offset + 4), // minFreq
            cursor.getInt(offset + 5), // duration
            cursor.getInt(offset + 6), // count
            cursor.getInt(offset + 7), // tripCount
            cursor.getInt(offset + 8), // mode
            cursor.getInt(offset + 9), // modeValue
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // date
            cursor.getLong(offset + 11), // timestamp
            cursor.getInt(offset + 12) // maxNoneTrip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CalorieCalculator entity, int offset) {
        // Overwrites an existing instance from the same offsets instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalorie(cursor.getFloat(offset + 1));
        entity.setAvgFreq(cursor.getInt(offset + 2));
        entity.setMaxFreq(cursor.getInt(offset + 3));
        entity.setMinFreq(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setCount(cursor.getInt(offset + 6));
        entity.setTripCount(cursor.getInt(offset + 7));
        entity.setMode(cursor.getInt(offset + 8));
        entity.setModeValue(cursor.getInt(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTimestamp(cursor.getLong(offset + 11));
        entity.setMaxNoneTrip(cursor.getInt(offset + 12));
     }
    
}
