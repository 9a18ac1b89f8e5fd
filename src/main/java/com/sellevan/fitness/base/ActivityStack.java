package com.sellevan.fitness.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the app, oldest first; AppApplication adds and removes them through its
 * activity lifecycle callbacks. The "current" activity is the one created last.
 */
public class ActivityStack {

    /**
     * It is only changed by the application's lifecycle callbacks. It holds every activity created
     * and not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public Activity findActivity(Class<?> cls) {
        // It searches from the newest down, so with several of a class the newest is found.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // The class must match exactly; subclasses of cls do not match.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    public Activity getActivity(Class<?> cls) {
        return findActivity(cls);
    }

    /** Starts cls from the current activity, or as a new task when none is alive. */
    public void startActivity(Class<?> cls) {
        Activity current = currentActivity();
        // A non-activity context must start activities with FLAG_ACTIVITY_NEW_TASK, or the start
        // fails.
        Context context = current != null ? current : AppApplication.getInstance();
        Intent intent = new Intent(context, cls);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void finishActivity(Class<?> cls) {
        // It loops over a copy, so removals from the list by onActivityDestroyed do not disturb
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishCurrentActivity() {
        Activity current = currentActivity();
        if (current != null) {
            current.finish();
        }
    }

    /** Finishes every activity that is not of class cls. */
    public void finishOthers(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Every activity of class cls is kept, however many there are.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public void finishAllExcept(Class<?> cls) {
        finishOthers(cls);
    }

    public void finishOtherActivities(Class<?> cls) {
        finishOthers(cls);
    }

    /** Finishes the activities above the newest one of class cls, which comes to the front. */
    public void popToActivity(Class<?> cls) {
        Activity target = findActivity(cls);
        if (target == null) {
            return;
        }
        // It finishes from the newest down and stops at the target, which is never finished. The
        // finished ones stay in the list until they are destroyed.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i) != target; i--) {
            activities.get(i).finish();
        }
    }

    /** The title bar's back arrow: leaves the screen in front. */
    public void reset() {
        finishCurrentActivity();
    }
}
