package unnamed;

import java.util.List;

/** The trampoline games; a tap on one goes to the listener with its position. */
public class GameAdapter extends PositionBindingAdapter {

    /**
     * The list, layout id, variable id and clicker go to PositionBindingAdapter as given.
     */
    public GameAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        super(list, layoutId, variableId, clicker);
    }

    /** Replaces the games; null empties the list. */
    public void setItems(List<?> items) {
        setList(items);
    }
}
