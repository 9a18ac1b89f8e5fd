/*
 * Wraps the device_record DAO to insert, look up by mac and upsert Bluetooth device records
 * through the DaoManager singleton.
 */
package com.sellevan.fitness.utils.bluetooth;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import com.sellevan.fitness.utils.bluetooth.greendao.gen.DeviceRecordDao;

import unnamed.DaoManager;
import unnamed.DeviceRecord;
import unnamed.LogUtils2;

import org.greenrobot.greendao.query.QueryBuilder;

public class DeviceRecordDaoUtils {
    public static final String TAG = DeviceRecordDaoUtils.class.getSimpleName();

    /**
     * The field is static, so each new instance reassigns the one shared manager.
     */
    public static DaoManager daoSession;

    public DeviceRecordDaoUtils(Context context) {
        daoSession = DaoManager.getInstance(context);
    }

    public boolean insertRecord(DeviceRecord deviceRecord) {
        boolean flag = false;


        try {
            // insert returns the new row id, or -1. A duplicate mac breaks the unique mac index
            // and throws SQLiteConstraintException, which is also reported as false.
            if (daoSession.getDaoSession().getDeviceRecordDao().insert(deviceRecord) == -1) {
                flag = false;
            } else {
                flag = true;
            }
        } catch (SQLiteConstraintException e) {
            flag = false;
        }
        LogUtils2.info(TAG, "insert device record :" + flag + "-->" + deviceRecord.toString());

        return flag;
    }

    public DeviceRecord queryRecordByMac(String mac) {
        QueryBuilder<DeviceRecord> qb = daoSession.getDaoSession().getDeviceRecordDao().queryBuilder();
        qb.where(DeviceRecordDao.Properties.Mac.eq(mac));
        // unique() gives null when no row matches; the unique mac index keeps the match to at most
        // one row.
        return qb.unique();
    }

    public boolean saveRecord(DeviceRecord deviceRecord) {
        boolean flag = false;
        try {
            // insertOrReplace replaces any row whose id or mac conflicts. Any exception is printed
            // and reported as false.
            daoSession.getDaoSession().insertOrReplace(deviceRecord);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
