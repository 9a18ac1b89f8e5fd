/*
 * Maps SingleRecord objects to the single_record table for greenDAO. The static methods create and
 * drop the table, bindValues writes an entity into a prepared statement, and readEntity builds or
 * refills an entity from a cursor row. A property's ordinal gives its cursor offset and the
 * ordinal plus one gives its bind index, so calorie at ordinal 1 is read at offset + 1 and bound
 * at index 2. The table has no index besides its primary key, so nothing stops two rows from
 * holding identical values.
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
import unnamed.SingleRecord;

/**
 * DAO for table "single_record".
 */
public class SingleRecordDao extends AbstractDao<SingleRecord, Long> {

    public static final String TABLENAME = "single_record";

    /**
     * Properties of entity SingleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * averagePower's column is avg_power, while matchCount keeps its camel-case name as the
         * column name. Queries should use these Property objects rather than spelling out column
         * names.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Calorie = new Property(1, float.class, "calorie", false, "calorie");
        public final static Property Distance = new Property(2, int.class, "distance", false, "distance");
        public final static Property AveragePower = new Property(3, int.class, "averagePower", false, "avg_power");
        public final static Property Duration = new Property(4, int.class, "duration", false, "duration");
        public final static Property Type = new Property(5, int.class, "type", false, "type");
        public final static Property MatchCount = new Property(6, int.class, "matchCount", false, "matchCount");
        public final static Property Date = new Property(7, String.class, "date", false, "date");
        public final static Property Timestamp = new Property(8, long.class, "timestamp", false, "timestamp");
    }


    public SingleRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createSingleRecordTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id and date is NOT NULL, so date is the only value that bindValues
        // may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"single_record\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"calorie\" REAL NOT NULL ," + // 1: calorie
                "\"distance\" INTEGER NOT NULL ," + // 2: distance
                "\"avg_power\" INTEGER NOT NULL ," + // 3: averagePower
                "\"duration\" INTEGER NOT NULL ," + // 4: duration
                "\"type\" INTEGER NOT NULL ," + // 5: type
                "\"matchCount\" INTEGER NOT NULL ," + // 6: matchCount
                "\"date\" TEXT," + // 7: date
                "\"timestamp\" INTEGER NOT NULL );"); // 8: timestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropSingleRecordTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"single_record\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SingleRecord entity) {
        // Clearing first makes a skipped date go in as NULL instead of reusing the value bound for
        // an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The float calorie is widened to double for the REAL column and narrowed back with
        // getFloat when it is read.
        stmt.bindDouble(2, entity.getCalorie());
        stmt.bindLong(3, entity.getDistance());
        stmt.bindLong(4, entity.getAvgPower());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getMatchCount());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getTimestamp());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SingleRecord entity) {
        // Mirrors the overload above for Android's SQLiteStatement; keep their bind indices in
        // step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getCalorie());
        stmt.bindLong(3, entity.getDistance());
        stmt.bindLong(4, entity.getAvgPower());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getMatchCount());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SingleRecord readEntity(Cursor cursor, int offset) {
        // Only id and date may be NULL, so only those two are checked with isNull.
        SingleRecord entity = new SingleRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getFloat(offset + 1), // calorie
                cursor.getInt(offset + 2), // distance
                cursor.getInt(offset + 3), // averagePower
                cursor.getInt(offset + 4), // duration
                cursor.getInt(offset + 5), // type
                cursor.getInt(offset + 6), // matchCount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
                cursor.getLong(offset + 8) // timestamp
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(SingleRecord entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SingleRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, SingleRecord entity, int offset) {
        // Uses the same offsets as the constructor form but writes into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalorie(cursor.getFloat(offset + 1));
        entity.setDistance(cursor.getInt(offset + 2));
        entity.setAvgPower(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setMatchCount(cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.getLong(offset + 8));
    }

    @Override
    public boolean hasKey(SingleRecord entity) {
        // A null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
