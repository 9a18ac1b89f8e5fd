/*
 * Binds nine views found under the given root when it is constructed. These are the cover image,
 * the name, level, duration, learn count and info texts, the fav icon with its fav text, and the
 * start button. A missing id leaves its field null rather than failing here.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityLessonSummaryBinding extends DcBinding {
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView levelText;
    public final TextView durationText;
    public final TextView learnCountText;
    public final TextView infoText;
    public final ImageView favIcon;
    public final TextView favText;
    public final View btnStart;

    public ActivityLessonSummaryBinding(View root) {
        super(root);
        coverImage = root.findViewById(R.id.cover_image);
        nameText = root.findViewById(R.id.name_text);
        levelText = root.findViewById(R.id.level_text);
        durationText = root.findViewById(R.id.duration_text);
        learnCountText = root.findViewById(R.id.learn_count_text);
        infoText = root.findViewById(R.id.info_text);
        favIcon = root.findViewById(R.id.fav_icon);
        favText = root.findViewById(R.id.fav_text);
        // Looked up by the id start, the same id the lesson detail binding uses for its btnStart.
        btnStart = root.findViewById(R.id.start);
    }
}
