/*
 * Maps DeviceRecord objects to the device_record SQLite table for greenDAO. The static methods
 * create and drop the table and its unique mac index. The two bindValues overloads write an entity
 * into a prepared insert or update statement, and the readEntity overloads build or refill an
 * entity from a cursor row. Column order is the contract they all share: a property's ordinal is
 * its cursor offset, and its statement bind index is the ordinal plus one. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity.
 */
package com.sellevan.fitness.utils.bluetooth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.DeviceRecord;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "device_record".
 */
public class DeviceRecordDao extends AbstractDao<DeviceRecord, Long> {

    public static final String TABLENAME = "device_record";

    /**
     * Properties of entity DeviceRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal equals the column's position in CREATE TABLE,
         * so mac at ordinal 1 is read at offset + 1 and bound at index 2. Several column names
         * differ from the property names; for example, swVersion is stored in firmware_version.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "mac");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property QrInfo = new Property(3, String.class, "qrInfo", false, "qr_info");
        public final static Property ImageType = new Property(4, int.class, "imageType", false, "img_type");
        public final static Property SwVersion = new Property(5, String.class, "swVersion", false, "firmware_version");
        public final static Property HwVersion = new Property(6, String.class, "hwVersion", false, "hw_version");
        public final static Property Model = new Property(7, String.class, "model", false, "model");
        public final static Property Serial = new Property(8, String.class, "serial", false, "serial");
        public final static Property Offset = new Property(9, int.class, "offset", false, "img_offset");
        public final static Property TimeStamp = new Property(10, long.class, "timeStamp", false, "timestamp");
        public final static Property Name = new Property(11, String.class, "name", false, "name");
        public final static Property NickName = new Property(12, String.class, "nickName", false, "nick_name");
        public final static Property Manufacture = new Property(13, String.class, "manufacture", false, "manufacture");
        public final static Property ConnectedBefore = new Property(14, boolean.class, "connectedBefore", false, "connected_before");
    }


    public DeviceRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createDeviceRecordTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both statements share the IF NOT EXISTS choice, so with ifNotExists true an existing
        // table or index is left alone. The unique index on mac makes a plain insert of a second
        // row with the same mac fail.
        db.execSQL("CREATE TABLE " + constraint + "\"device_record\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"mac\" TEXT NOT NULL ," + // 1: mac
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"qr_info\" TEXT," + // 3: qrInfo
                "\"img_type\" INTEGER NOT NULL ," + // 4: imageType
                "\"firmware_version\" TEXT," + // 5: swVersion
                "\"hw_version\" TEXT," + // 6: hwVersion
                "\"model\" TEXT," + // 7: model
                "\"serial\" TEXT," + // 8: serial
                "\"img_offset\" INTEGER NOT NULL ," + // 9: offset
                "\"timestamp\" INTEGER NOT NULL ," + // 10: timeStamp
                "\"name\" TEXT," + // 11: name
                "\"nick_name\" TEXT," + // 12: nickName
                "\"manufacture\" TEXT," + // 13: manufacture
                "\"connected_before\" INTEGER NOT NULL );"); // 14: connectedBefore
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_device_record_mac" +
                " ON \"device_record\"" +
                " (\"mac\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropDeviceRecordTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing. Dropping the
        // table also drops its mac index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"device_record\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceRecord entity) {
        // Clearing the bindings first makes every parameter skipped below, such as a null qrInfo,
        // go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT column assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // mac is bound without a null check because its column is NOT NULL; every record must
        // carry a mac.
        stmt.bindString(2, entity.getMac());
        stmt.bindLong(3, entity.getType());

        String qrInfo = entity.getQrInfo();
        if (qrInfo != null) {
            stmt.bindString(4, qrInfo);
        }
        stmt.bindLong(5, entity.getImageType());

        String swVersion = entity.getSwVersion();
        if (swVersion != null) {
            stmt.bindString(6, swVersion);
        }

        String hwVersion = entity.getHwVersion();
        if (hwVersion != null) {
            stmt.bindString(7, hwVersion);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(8, model);
        }

        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(9, serial);
        }
        stmt.bindLong(10, entity.getOffset());
        stmt.bindLong(11, entity.getTimeStamp());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(13, nickName);
        }

        String manufacture = entity.getManufacture();
        if (manufacture != null) {
            stmt.bindString(14, manufacture);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity turns it back with
        // getShort != 0.
        stmt.bindLong(15, entity.isConnectedBefore() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceRecord entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; the two must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMac());
        stmt.bindLong(3, entity.getType());

        String qrInfo = entity.getQrInfo();
        if (qrInfo != null) {
            stmt.bindString(4, qrInfo);
        }
        stmt.bindLong(5, entity.getImageType());

        String swVersion = entity.getSwVersion();
        if (swVersion != null) {
            stmt.bindString(6, swVersion);
        }

        String hwVersion = entity.getHwVersion();
        if (hwVersion != null) {
            stmt.bindString(7, hwVersion);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(8, model);
        }

        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(9, serial);
        }
        stmt.bindLong(10, entity.getOffset());
        stmt.bindLong(11, entity.getTimeStamp());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(13, nickName);
        }

        String manufacture = entity.getManufacture();
        if (manufacture != null) {
            stmt.bindString(14, manufacture);
        }
        stmt.bindLong(15, entity.isConnectedBefore() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code can read
        // rows whose query puts other columns first; the key is the column at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceRecord readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so that NULL comes back as null. NOT NULL
        // integer columns are read directly.
        DeviceRecord entity = new DeviceRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // mac
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // qrInfo
                cursor.getInt(offset + 4), // imageType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // swVersion
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hwVersion
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // model
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // serial
                cursor.getInt(offset + 9), // offset
                cursor.getLong(offset + 10), // timeStamp
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // name
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nickName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // manufacture
                cursor.getShort(offset + 14) != 0 // connectedBefore
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(DeviceRecord entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceRecord entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, DeviceRecord entity, int offset) {
        // Refills an existing entity in place, using the same column offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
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
    public boolean hasKey(DeviceRecord entity) {
        // A null id means no row key has been assigned to this entity yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update rows of this table.
        return true;
    }
}
