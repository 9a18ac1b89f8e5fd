package com.sellevan.fitness.storage.dao;

import android.content.Context;

import com.sellevan.fitness.TrampolineApplication;

import unnamed.TrampolineSingleRecord;

/**
 * Saves a finished jump session in the local training database (table tr_single_record), through
 * the application's database session.
 */
public class RecordSaver {
    /**
     * Any context will do; only its application is used, and that must be a TrampolineApplication.
     */
    private final Context context;

    public RecordSaver(Context context) {
        this.context = context;
    }

    /** Inserts the record and gives it its row id. */
    public void save(TrampolineSingleRecord record) {
        ((TrampolineApplication) context.getApplicationContext()).getDaoSession().getTrampolineSingleRecordDao().insert(record);
    }
}
