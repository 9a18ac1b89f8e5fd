/*
 * Captures every argument of TrampolineTrainingManager.startTraining at construction, so the call
 * can be run later as an Action. run first stores SHOW_TRAIN_NOTICE as true through SpUtils and
 * only then starts the training. The flag is therefore already saved if startTraining throws.
 */
package unnamed;

import android.content.Context;

import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;

/**
 * Confirm button of the training notice: remembers that the notice was accepted
 * (SHOW_TRAIN_NOTICE), then starts the training with the arguments the notice was shown for.
 */
public class NoticeConfirmAction implements Action {
    public final TrampolineTrainingManager manager;
    public final Context context;
    public final Constants.JR_JUMP_MODE mode;
    public final Integer deviceType;
    public final int modeValue;
    public final CourseInfo course;
    public final boolean saveCourse;
    public final boolean agree;
    public final String gameId;
    public final Action success;
    public final Action failed;

    /**
     * The arguments are stored unchanged and passed to startTraining in the same order; success
     * and failed become its last two arguments.
     */
    public NoticeConfirmAction(TrampolineTrainingManager manager, Context context, Constants.JR_JUMP_MODE mode,
                               Integer deviceType, int modeValue, CourseInfo course, boolean saveCourse,
                               boolean agree, String gameId, Action success, Action failed) {
        this.manager = manager;
        this.context = context;
        this.mode = mode;
        this.deviceType = deviceType;
        this.modeValue = modeValue;
        this.course = course;
        this.saveCourse = saveCourse;
        this.agree = agree;
        this.gameId = gameId;
        this.success = success;
        this.failed = failed;
    }

    @Override
    public void run() {
        SpUtils.put("SHOW_TRAIN_NOTICE", true);
        manager.startTraining(context, mode, deviceType, modeValue, course, saveCourse, agree, gameId, success, failed);
    }
}
