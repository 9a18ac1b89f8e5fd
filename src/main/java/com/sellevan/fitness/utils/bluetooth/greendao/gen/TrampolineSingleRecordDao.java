/*
 * Maps TrampolineSingleRecord objects to the tr_single_record table for greenDAO. The static
 * methods create and drop the table, and bindValues copies an entity into a prepared statement at
 * bind index ordinal + 1. readEntity builds or refills an entity from the cursor columns that
 * start at offset, in ordinal order. maxNoneTrip is the last column, at ordinal 12, so it is bound
 * at index 13 and read at offset + 12. Any new column must be appended in the same order in
 * Properties, CREATE TABLE, both bindValues and both readEntity methods. updateKeyAfterInsert
 * writes the assigned row id back to the entity.
 */
package com.sellevan.fitness.utils.bluetooth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.Property;
import unnamed.TrampolineSingleRecord;

/**
 * DAO for table "tr_single_record".
 */
public class TrampolineSingleRecordDao extends AbstractDao<TrampolineSingleRecord, Long> {

    public static final String TABLENAME = "tr_single_record";

    /**
     * Properties of entity TrampolineSingleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Most column names are the lower-cased property names; for example, avgFreq is stored in
         * avgfreq. Query through these Property objects to get the stored names.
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
        public final static Property Date = new Property(10, String.class, "date", false, "date");
        public final static Property Timestamp = new Property(11, long.class, "timestamp", false, "timestamp");
        public final static Property MaxNoneTrip = new Property(12, int.class, "maxNoneTrip", false, "maxnonetrip");
    }


    public TrampolineSingleRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTrampolineSingleRecordTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All columns except _id and date are NOT NULL, and the table has no index besides its
        // primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"tr_single_record\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTrampolineSingleRecordTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite reports an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tr_single_record\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TrampolineSingleRecord entity) {
        // Clearing first makes a skipped null date bind as NULL instead of keeping a value from an
        // earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving the id unbound lets AUTOINCREMENT assign the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The float calorie goes into the REAL column through bindDouble and is read back with
        // getFloat.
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
            // date has ordinal 10, so its bind index is 11.
            stmt.bindString(11, date);
        }
        stmt.bindLong(12, entity.getTimestamp());
        // maxNoneTrip comes after timestamp because it is the last column in the table, and the
        // bind order follows the ordinals.
        stmt.bindLong(13, entity.getMaxNoneTrip());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TrampolineSingleRecord entity) {
        // Mirrors the overload above for Android's SQLiteStatement; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrampolineSingleRecord readEntity(Cursor cursor, int offset) {
        // The constructor's argument order must match the column order. Only id and date are
        // checked for NULL, because every other column is NOT NULL.
        TrampolineSingleRecord entity = new TrampolineSingleRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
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
    public final Long updateKeyAfterInsert(TrampolineSingleRecord entity, long rowId) {
        // Writes the new row id into the entity so that later updates target the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrampolineSingleRecord entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, TrampolineSingleRecord entity, int offset) {
        // Refills an existing entity in place, with the same offsets as the constructor form.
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

    @Override
    public boolean hasKey(TrampolineSingleRecord entity) {
        // A null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update rows of this table.
        return true;
    }
}
