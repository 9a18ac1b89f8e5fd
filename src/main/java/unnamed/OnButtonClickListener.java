package unnamed;

/** A dialog button's action. */
public interface OnButtonClickListener {
    /**
     * Gets no view or dialog, so anything it needs must be captured when it is created.
     */
    void onClick();
}
