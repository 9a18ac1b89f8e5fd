package unnamed;

/**
 * Clicks of the level-warning dialog: the dialog body and its action text.
 */
public interface LevelWarningHandler {
    /**
     * Neither method takes arguments, so an implementer keeps any dialog state it needs.
     */
    void onLayoutClick();

    void onActionClick();
}
