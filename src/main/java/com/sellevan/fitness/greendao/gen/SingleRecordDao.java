/*
 * Maps SingleRecord objects to the single_record table for greenDAO, in the same pattern as
 * DeviceRecordDao: schema creation and removal, statement binding and cursor reads. All of these
 * share one column order, from _id at 0 to timestamp at 8. Every column except _id and date is NOT
 * NULL and backed by a primitive field, so only those two are null-checked on write and read.
 * Unlike device_record, this table has no index.
 */
package com.sellevan.fitness.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sellevan.fitness.database.entity.SingleRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SingleRecordDao extends AbstractDao<SingleRecord, Long> {
    public static final String TABLENAME = "single_record";

    public static class Properties {
        /**
         * Ordinals give column positions: calorie 1, distance 2, avg_power 3, duration 4, type 5,
         * matchCount 6, date 7, timestamp 8. The bind index is ordinal + 1 and the cursor index is
         * offset + ordinal.
         */
        public static final Property AveragePower = new Property(3, Integer.TYPE, "averagePower", false, "avg_power");
        /**
         * A float field in a REAL column: it is widened to double when bound and read back with
         * getFloat, so values round-trip at float precision.
         */
        public static final Property Calorie = new Property(1, Float.TYPE, "calorie", false, "calorie");
        public static final Property Date = new Property(7, String.class, "date", false, "date");
        public static final Property Distance = new Property(2, Integer.TYPE, "distance", false, "distance");
        public static final Property Duration = new Property(4, Integer.TYPE, "duration", false, "duration");
        /**
         * The column name matchCount keeps the field's camel case, unlike avg_power.
         */
        public static final Property MatchCount = new Property(6, Integer.TYPE, "matchCount", false, "matchCount");
        public static final Property Timestamp = new Property(8, Long.TYPE, "timestamp", false, "timestamp");
        public static final Property Type = new Property(5, Integer.TYPE, "type", false, "type");
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
    }

    public SingleRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no unique constraint, so several rows with identical values can be stored, and
        // only _id tells them apart.
        db.execSQL("CREATE TABLE " + constraint + "\"single_record\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"calorie\" REAL NOT NULL ,\"distance\" INTEGER NOT NULL ,\"avg_power\" INTEGER NOT NULL ,\"duration\" INTEGER NOT NULL ,\"type\" INTEGER NOT NULL ,\"matchCount\" INTEGER NOT NULL ,\"date\" TEXT,\"timestamp\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"single_record\"");
        db.execSQL(sb.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SingleRecord entity) {
        // Clearing matters for id and date, the only fields that can be skipped; a null date would
        // otherwise keep the previous entity's binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Cast because bindDouble takes a double; for example 12.5f binds as 12.5.
        stmt.bindDouble(2, (double) entity.getCalorie());
        stmt.bindLong(3, (long) entity.getDistance());
        stmt.bindLong(4, (long) entity.getAveragePower());
        stmt.bindLong(5, (long) entity.getDuration());
        stmt.bindLong(6, (long) entity.getType());
        stmt.bindLong(7, (long) entity.getMatchCount());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SingleRecord entity) {
        // Mirrors the DatabaseStatement overload; keep both in step when columns change.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindDouble(2, (double) entity.getCalorie());
        stmt.bindLong(3, (long) entity.getDistance());
        stmt.bindLong(4, (long) entity.getAveragePower());
        stmt.bindLong(5, (long) entity.getDuration());
        stmt.bindLong(6, (long) entity.getType());
        stmt.bindLong(7, (long) entity.getMatchCount());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public SingleRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow SingleRecord's constructor order; only _id and date can come back null,
        // and the rest are read directly as primitives.
        return new SingleRecord(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getFloat(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.getLong(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, SingleRecord entity, int offset) {
        // Reads the same offsets as the constructor form above and must stay in step with it.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setCalorie(cursor.getFloat(offset + 1));
        entity.setDistance(cursor.getInt(offset + 2));
        entity.setAveragePower(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setMatchCount(cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(SingleRecord entity, long rowId) {
        // Stores the row id SQLite assigned as the entity's id, so a later update or delete
        // targets that row.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(SingleRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(SingleRecord entity) {
        // True only once the entity has an id, set either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
