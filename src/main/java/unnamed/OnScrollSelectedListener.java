package unnamed;

/** Told the text of the ruler mark that a scroll settled on. */
public interface OnScrollSelectedListener {
    /**
     * Gets the mark's text, not a number. Parse it to use it as a value.
     */
    void onSelected(String value);
}
