/*
 * Every caller of getInstance shares one manager, and so one greenDAO session on a writable
 * database; the first call creates both.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the local training database "training_record" once and keeps its session.
 */
public class DaoManager {
    public static final String DB_NAME = "training_record";
    public static DaoManager instance;
    public final DaoSession daoSession;

    public DaoManager(Context context) {
        // Only the application context reaches the helper, so the shared manager never holds on to
        // the calling screen.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore the context they pass; only the first caller's context is used.
            instance = new DaoManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
