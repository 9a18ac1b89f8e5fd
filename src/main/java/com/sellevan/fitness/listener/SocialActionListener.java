package com.sellevan.fitness.listener;

/**
 * Told by a user's pages when a follow, a like or a thumb changed there.
 */
public interface SocialActionListener {
    /**
     * Follows changed here; likes and thumbs come through the two calls below.
     */
    void onSocialChanged();

    void onLikeChanged(int type, boolean liked);

    void onThumbChanged(int thumbNum);
}
