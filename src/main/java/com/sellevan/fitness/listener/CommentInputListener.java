package com.sellevan.fitness.listener;

/**
 * Told by the comment input dialog when its text is sent or changes.
 */
public interface CommentInputListener {
    /**
     * Called only for non-blank text, after the box has closed; the text is untrimmed.
     */
    void onSubmit(String comment);

    /**
     * Called on every edit, including setText after the box is built.
     */
    void onInputChanged(String content);
}
