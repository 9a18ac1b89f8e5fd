/*
 * Gives each of the three training-record DAOs its own copy of the schema config, with an identity
 * scope of the requested type. Each DAO is also registered for its entity class, so the base
 * session can route generic calls by entity. Sessions built from the same DaoMaster share the
 * database but not their entity caches.
 */
package unnamed;

import com.sellevan.fitness.utils.bluetooth.greendao.gen.DeviceRecordDao;
import com.sellevan.fitness.utils.bluetooth.greendao.gen.SingleRecordDao;
import com.sellevan.fitness.utils.bluetooth.greendao.gen.TrampolineSingleRecordDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of the local training database, sharing one identity scope.
 */
public class DaoSession extends AbstractDaoSession {
    public final DaoConfig deviceRecordDaoConfig;
    public final DaoConfig singleRecordDaoConfig;
    public final DaoConfig trampolineSingleRecordDaoConfig;
    public final DeviceRecordDao deviceRecordDao;
    public final SingleRecordDao singleRecordDao;
    public final TrampolineSingleRecordDao trampolineSingleRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that this session's identity scope is its own and not shared
        // with other sessions. A DAO class that DaoMaster did not register gives null here, and
        // the constructor throws.
        deviceRecordDaoConfig = daoConfigMap.get(DeviceRecordDao.class).clone();
        deviceRecordDaoConfig.initIdentityScope(type);
        singleRecordDaoConfig = daoConfigMap.get(SingleRecordDao.class).clone();
        singleRecordDaoConfig.initIdentityScope(type);
        trampolineSingleRecordDaoConfig = daoConfigMap.get(TrampolineSingleRecordDao.class).clone();
        trampolineSingleRecordDaoConfig.initIdentityScope(type);
        deviceRecordDao = new DeviceRecordDao(deviceRecordDaoConfig, this);
        singleRecordDao = new SingleRecordDao(singleRecordDaoConfig, this);
        trampolineSingleRecordDao = new TrampolineSingleRecordDao(trampolineSingleRecordDaoConfig, this);
        // registerDao maps each entity class to its DAO, which the base session's generic insert,
        // load and delete calls use.
        registerDao(DeviceRecord.class, deviceRecordDao);
        registerDao(SingleRecord.class, singleRecordDao);
        registerDao(TrampolineSingleRecord.class, trampolineSingleRecordDao);
    }

    /** Empties the identity scopes, so entities are read from the database again. */
    public void clear() {
        // Only the cached entities are dropped; the rows in the database are untouched.
        deviceRecordDaoConfig.clearIdentityScope();
        singleRecordDaoConfig.clearIdentityScope();
        trampolineSingleRecordDaoConfig.clearIdentityScope();
    }

    public DeviceRecordDao getDeviceRecordDao() {
        return deviceRecordDao;
    }

    public SingleRecordDao getSingleRecordDao() {
        return singleRecordDao;
    }

    public TrampolineSingleRecordDao getTrampolineSingleRecordDao() {
        return trampolineSingleRecordDao;
    }
}
