/*
 * Callback contract with a ready signal, a ConstraintWidget notification and a
 * ConstraintWidgetContainer error.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface Poolable {
    public void onReady();

    public void onDataReceived(ConstraintWidget widget);

    public void onError(ConstraintWidgetContainer visitor);
}
