/*
 * Builds an ordered list of intents for a back stack and starts them together. Callers add intents
 * at the end, optionally after the chain of parent activities found through NavUtils, so each
 * group runs from the top ancestor down to its target. startActivities launches the whole array
 * and copies the first intent with extra flags before it goes. If launching the array fails, only
 * the last intent is started on its own.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public interface ParentIntentProvider {
        Intent getSupportParentActivityIntent();
    }

    public TaskStackBuilder(Context context2) {
        this.context = context2;
    }

    public static TaskStackBuilder create(Context context2) {
        return new TaskStackBuilder(context2);
    }

    public TaskStackBuilder addNextIntent(Intent intent) {
        this.intents.add(intent);
        return this;
    }

    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        ComponentName component = intent.getComponent();
        // With no explicit component, the package manager resolves one; if nothing resolves, the
        // intent is added without parents.
        if (component == null) {
            component = intent.resolveActivity(this.context.getPackageManager());
        }
        if (component != null) {
            addParentStack(component);
        }
        addNextIntent(intent);
        return this;
    }

    public TaskStackBuilder addParentStack(Activity activity) {
        Intent intent = null;
        // A parent intent supplied by the activity itself takes precedence over the
        // manifest-declared parent that NavUtils reads.
        if (activity instanceof ParentIntentProvider) {
            intent = ((ParentIntentProvider) activity).getSupportParentActivityIntent();
        }
        if (intent == null) {
            intent = NavUtils.getParentActivityIntent(activity);
        }
        if (intent != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                component = intent.resolveActivity(this.context.getPackageManager());
            }
            // The parent's own ancestors are inserted before the parent is appended, so the order
            // stays top ancestor first.
            addParentStack(component);
            addNextIntent(intent);
        }
        return this;
    }

    public TaskStackBuilder addParentStack(ComponentName componentName) {
        // Every ancestor is inserted at this fixed index, so each one lands before the one added
        // just before it. For a chain C to B to A added to [X], B goes to index 1, then A also
        // goes to index 1, giving [X, A, B].
        int size = this.intents.size();
        try {
            for (Intent intent = NavUtils.getParentActivityIntent(this.context, componentName); intent != null; intent = NavUtils.getParentActivityIntent(this.context, intent.getComponent())) {
                this.intents.add(size, intent);
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            // A component in the chain that the package manager cannot find is reported as an
            // illegal argument.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public void startActivities() {
        startActivities(null);
    }

    public void startActivities(Bundle bundle) {
        // An empty list cannot be started and throws instead.
        if (!this.intents.isEmpty()) {
            ArrayList<Intent> arrayList = this.intents;
            Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[arrayList.size()]);
            // The first intent is copied before flags are added, so the stored intent is left
            // unchanged for later calls.
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            Context context2 = this.context;
            // When the array launch reports failure, only the last intent, the final target, is
            // started, again as a flagged copy.
            if (!ContextCompat.startActivities(context2, intentArr, bundle)) {
                Intent intent = new Intent(intentArr[intentArr.length - 1]);
                intent.addFlags(268435456);
                this.context.startActivity(intent);
                return;
            }
            return;
        }
        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
    }
}
