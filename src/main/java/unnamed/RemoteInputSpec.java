/*
 * Describes one notification reply input. Subclasses supply the result key, label, choices,
 * free-form flag, extras, allowed data types and edit-choices mode. Static helpers turn one spec,
 * or an array of specs, into platform RemoteInput objects. Builder options that newer platform
 * versions add are applied only on API levels that have them.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public abstract class RemoteInputSpec {

    public static android.app.RemoteInput buildRemoteInput(
            RemoteInputSpec remoteInputSpec) {
        android.app.RemoteInput.Builder builder =
                new android.app.RemoteInput.Builder(remoteInputSpec.getResultKey())
                        .setLabel(remoteInputSpec.getLabel())
                        .setChoices(remoteInputSpec.getChoices())
                        .setAllowFreeFormInput(remoteInputSpec.getAllowFreeFormInput())
                        .addExtras(remoteInputSpec.getExtras());

        // Allowed data types need API 26; below that they are ignored. Each type in the set is
        // allowed one by one, and a null set allows none.
        if (Build.VERSION.SDK_INT >= 26) {
            Set<String> allowedDataTypes = remoteInputSpec.getAllowedDataTypes();
            if (allowedDataTypes != null) {
                for (String type : allowedDataTypes) {
                    builder.setAllowDataType(type, true);
                }
            }
        }

        // The edit-choices-before-sending mode needs API 29; on older devices the spec's value is
        // not used.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setEditChoicesBeforeSending(remoteInputSpec.getEditChoicesBeforeSending());
        }

        return builder.build();
    }

    public static android.app.RemoteInput[] buildRemoteInputs(
            RemoteInputSpec[] remoteInputSpecs) {

        // A null array gives null rather than an empty array. An empty array gives an empty
        // result, and a null element throws when its getters are called.
        if (remoteInputSpecs == null) {
            return null;
        }

        android.app.RemoteInput[] remoteInputs =
                new android.app.RemoteInput[remoteInputSpecs.length];

        // Each output slot holds the input at the same index, so the order is kept.
        for (int i = 0; i < remoteInputSpecs.length; i++) {
            remoteInputs[i] = buildRemoteInput(remoteInputSpecs[i]);
        }

        return remoteInputs;
    }

    public abstract boolean getAllowFreeFormInput();

    public abstract Set<String> getAllowedDataTypes();

    public abstract CharSequence[] getChoices();

    public abstract int getEditChoicesBeforeSending();

    public abstract Bundle getExtras();

    public abstract CharSequence getLabel();

    public abstract String getResultKey();
}
