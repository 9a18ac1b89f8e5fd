package unnamed;

import java.util.HashMap;

public class SolverHolder {

    public SolverHolder(Widget widget) {
        new HashMap<>();
    }
}
