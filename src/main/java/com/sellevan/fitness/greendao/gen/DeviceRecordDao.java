/*
 * Maps DeviceRecord objects to and from the device_record SQLite table for greenDAO. createTable
 * and dropTable manage the schema, bindValues writes an entity into an insert or update statement,
 * and readKey and readEntity rebuild entities from cursor columns. All of these share one column
 * order, the one CREATE TABLE lists: each Property ordinal, each bind index minus one and each
 * cursor offset must name the same column. After an insert, updateKeyAfterInsert copies the new
 * row id into the entity, so later updates and deletes can find it.
 */
package com.sellevan.fitness.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sellevan.fitness.database.entity.DeviceRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DeviceRecordDao extends AbstractDao<DeviceRecord, Long> {
    /**
     * Matches the quoted table name used in the SQL strings below; changing one means changing the
     * others.
     */
    public static final String TABLENAME = "device_record";

    /**
     * Each Property holds the column ordinal, Java type, field name, primary-key flag and column
     * name. Ordinals run 0 to 14; for example Mac is ordinal 1, bound at index 2 and read at
     * offset + 1.
     */
    public static class Properties {
        /**
         * The declarations are not in column order; only the ordinal ties a Property to its
         * column.
         */
        public static final Property ConnectedBefore = new Property(14, Boolean.TYPE, "connectedBefore", false, "connected_before");
        public static final Property ImageType = new Property(4, Integer.TYPE, "imageType", false, "img_type");
        public static final Property Mac = new Property(1, String.class, "mac", false, "mac");
        public static final Property Manufacture = new Property(13, String.class, "manufacture", false, "manufacture");
        public static final Property Model = new Property(7, String.class, "model", false, "model");
        public static final Property Name = new Property(11, String.class, "name", false, "name");
        public static final Property NickName = new Property(12, String.class, "nickName", false, "nick_name");
        /**
         * Maps to column img_offset, not to the cursor offset parameter used in the read methods.
         */
        public static final Property Offset = new Property(9, Integer.TYPE, "offset", false, "img_offset");
        public static final Property QrInfo = new Property(3, String.class, "qrInfo", false, "qr_info");
        public static final Property Serial = new Property(8, String.class, "serial", false, "serial");
        /**
         * The field swVersion is stored in the firmware_version column.
         */
        public static final Property SwVersion = new Property(5, String.class, "swVersion", false, "firmware_version");
        public static final Property TimeStamp = new Property(10, Long.TYPE, "timeStamp", false, "timestamp");
        public static final Property Type = new Property(2, Integer.TYPE, "type", false, "type");
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property HwVersion = new Property(6, String.class, "hwVersion", false, "hw_version");
    }

    public DeviceRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS to both the table and the index statement, so calling this on
     * an existing schema does nothing instead of raising a SQL error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // mac and the columns backed by primitive fields (type, img_type, img_offset, timestamp,
        // connected_before) are NOT NULL. The other TEXT columns accept null, which is why
        // bindValues skips them when null.
        db.execSQL("CREATE TABLE " + constraint + "\"device_record\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"mac\" TEXT NOT NULL ,\"type\" INTEGER NOT NULL ,\"qr_info\" TEXT,\"img_type\" INTEGER NOT NULL ,\"firmware_version\" TEXT,\"hw_version\" TEXT,\"model\" TEXT,\"serial\" TEXT,\"img_offset\" INTEGER NOT NULL ,\"timestamp\" INTEGER NOT NULL ,\"name\" TEXT,\"nick_name\" TEXT,\"manufacture\" TEXT,\"connected_before\" INTEGER NOT NULL );");
        // The unique index on mac makes an insert with an already stored mac fail with a
        // constraint violation rather than add a second row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_device_record_mac ON \"device_record\" (\"mac\" ASC);");
    }

    /**
     * With ifExists false, dropping a table that is absent raises a SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"device_record\"");
        db.execSQL(sb.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceRecord entity) {
        // Must come first because the statement is reused. A null field is skipped rather than
        // bound, so without clearing it would keep the previous entity's value instead of being
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert through
        // AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // mac is bound with no null check and its column is NOT NULL, so callers must set mac
        // before saving.
        stmt.bindString(2, entity.getMac());
        stmt.bindLong(3, (long) entity.getType());
        String qrInfo = entity.getQrInfo();
        if (qrInfo != null) {
            stmt.bindString(4, qrInfo);
        }
        stmt.bindLong(5, (long) entity.getImageType());
        String f_version = entity.getSwVersion();
        if (f_version != null) {
            stmt.bindString(6, f_version);
        }
        String h_version = entity.getHwVersion();
        if (h_version != null) {
            stmt.bindString(7, h_version);
        }
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(8, model);
        }
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(9, serial);
        }
        stmt.bindLong(10, (long) entity.getOffset());
        stmt.bindLong(11, entity.getTimeStamp());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }
        String nick_name = entity.getNickName();
        if (nick_name != null) {
            stmt.bindString(13, nick_name);
        }
        String manuf = entity.getManufacture();
        if (manuf != null) {
            stmt.bindString(14, manuf);
        }
        // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(15, entity.isConnectedBefore() ? 1 : 0);
    }

    /**
     * Same binding as the DatabaseStatement overload above, for the raw Android statement; the two
     * must change together to stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindString(2, entity.getMac());
        stmt.bindLong(3, (long) entity.getType());
        String qrInfo = entity.getQrInfo();
        if (qrInfo != null) {
            stmt.bindString(4, qrInfo);
        }
        stmt.bindLong(5, (long) entity.getImageType());
        String f_version = entity.getSwVersion();
        if (f_version != null) {
            stmt.bindString(6, f_version);
        }
        String h_version = entity.getHwVersion();
        if (h_version != null) {
            stmt.bindString(7, h_version);
        }
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(8, model);
        }
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(9, serial);
        }
        stmt.bindLong(10, (long) entity.getOffset());
        stmt.bindLong(11, entity.getTimeStamp());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }
        String nick_name = entity.getNickName();
        if (nick_name != null) {
            stmt.bindString(13, nick_name);
        }
        String manuf = entity.getManufacture();
        if (manuf != null) {
            stmt.bindString(14, manuf);
        }
        stmt.bindLong(15, entity.isConnectedBefore() ? 1 : 0);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is added to every column index, so the same reader works when this entity's
        // columns do not start at index 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public DeviceRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow DeviceRecord's constructor order, which matches the column order.
        // Nullable TEXT columns go through isNull and become null, while NOT NULL columns are read
        // directly. connected_before is read with getShort and compared with 0.
        return new DeviceRecord(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getString(offset + 1), cursor.getInt(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getInt(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getInt(offset + 9), cursor.getLong(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), cursor.getShort(offset + 14) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, DeviceRecord entity, int offset) {
        // Fills an existing entity instead of allocating one; it reads the same offsets as the
        // constructor form and must stay in step with it.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setMac(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setQrInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageType(cursor.getInt(offset + 4));
        entity.setSwVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHwVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSerial(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOffset(cursor.getInt(offset + 9));
        entity.setTimeStamp(cursor.getLong(offset + 10));
        entity.setName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNickName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setManufacture(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setConnectedBefore(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceRecord entity, long rowId) {
        // Writes the SQLite row id back so the entity now has a key; for an INTEGER PRIMARY KEY
        // table the row id is the _id value.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(DeviceRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(DeviceRecord entity) {
        // An entity whose id is still null counts as not yet stored; unlike getKey, a null entity
        // here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table.
        return true;
    }
}
