/*
 * Declares schema version 1 for three tables: device records, single records and trampoline single
 * records. The constructor registers each DAO class, which fills daoConfigMap, and every new
 * session makes its own copies of those configs. OpenHelper creates the tables on a new database.
 * DevOpenHelper also handles an upgrade by dropping and recreating the tables, which loses the
 * stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sellevan.fitness.utils.bluetooth.greendao.gen.DeviceRecordDao;
import com.sellevan.fitness.utils.bluetooth.greendao.gen.SingleRecordDao;
import com.sellevan.fitness.utils.bluetooth.greendao.gen.TrampolineSingleRecordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the local training database: creates the tables and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both helpers pass this to their base class as the database version, so changing it makes an
     * existing database go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, the plain CREATE TABLE fails on a table that already exists.
     * onCreate passes false because it runs only on a new database.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DeviceRecordDao.createDeviceRecordTable(db, ifNotExists);
        SingleRecordDao.createSingleRecordTable(db, ifNotExists);
        TrampolineSingleRecordDao.createTrampolineSingleRecordTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DeviceRecordDao.dropDeviceRecordTable(db, ifExists);
        SingleRecordDao.dropSingleRecordTable(db, ifExists);
        TrampolineSingleRecordDao.dropTrampolineSingleRecordTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeviceRecordDao.class);
        registerDaoClass(SingleRecordDao.class);
        registerDaoClass(TrampolineSingleRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: while it lasts, each DAO caches the entities it loads, so reading the
        // same row twice gives the same object until DaoSession.clear.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * Creates the tables on first open; an upgrade drops every table and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops all three tables before recreating them, so no rows survive an upgrade through
            // this helper.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
