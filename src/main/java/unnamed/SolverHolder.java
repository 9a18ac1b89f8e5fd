/*
 * Takes a widget but keeps nothing: the constructor builds a map and drops it.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class SolverHolder {

    public SolverHolder(ConstraintWidget widget) {
        new HashMap<>();
    }
}
