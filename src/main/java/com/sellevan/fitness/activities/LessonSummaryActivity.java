/*
 * Shows a course summary fetched from the server and lets the user favourite the course or start
 * it. onCreate takes the course and the list position from the intent, and loadCourse refetches
 * the course by id. bindCourse then fills the name, level, highlighted duration, cover, learner
 * count, info and favourite views. toggleFavorite sends a favourite or unfavourite request and, on
 * success, updates isFavorite and sets an activity result carrying the new state and the position.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.databinding.ActivityLessonSummaryBinding;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LessonSummaryActivity extends BaseActivity {
    private ActivityLessonSummaryBinding binding;
    private CourseInfo course;
    /**
     * Set by bindCourse and by a successful favourite request; a failed request never changes it.
     */
    private boolean isFavorite = false;
    /**
     * Row position received from the caller and returned unchanged in the favourite result.
     */
    private int position = 0;

    private void toggleFavorite() {
        // fav is the target state. isFavorite flips only inside onSuccess, so a failed request
        // leaves the view as it was, and a tap made before the reply arrives sends the same
        // request again.
        final boolean fav = !isFavorite;
        if (fav) {
            DcHttpUtils.favCourse(course.getId(), new DcResponseCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    isFavorite = fav;
                    updateFavoriteView();
                    Intent ret = new Intent();
                    ret.putExtra("is_fav", true);
                    ret.putExtra("position", position);
                    // Each success replaces the previous result, so the caller receives the last
                    // successful state.
                    setResult(RESULT_OK, ret);
                }

                @Override
                public void onError(Throwable ex) {
                    Toast.makeText(LessonSummaryActivity.this, R.string.fail_to_fav, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFail(int code, String message) {
                    Toast.makeText(LessonSummaryActivity.this, R.string.fail_to_fav, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
        } else {
            DcHttpUtils.unFavCourse(course.getId(), new DcResponseCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    isFavorite = fav;
                    updateFavoriteView();
                    Intent ret = new Intent();
                    ret.putExtra("is_fav", false);
                    ret.putExtra("position", position);
                    setResult(RESULT_OK, ret);
                }

                @Override
                public void onError(Throwable ex) {
                    Toast.makeText(LessonSummaryActivity.this, R.string.fail_to_fav, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFail(int code, String message) {
                    Toast.makeText(LessonSummaryActivity.this, R.string.fail_to_fav, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
        }
    }

    /**
     * A null message falls back to error_network, and the screen closes in either case.
     */
    private void showErrorAndFinish(String message) {
        hideLoading();

        if (message == null) {
            message = getString(R.string.error_network);
        }

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    private void loadCourse(int id) {
        showLoading();
        DcHttpUtils.getCourseInfo(id, new DcResponseCallback<CourseInfo>() {
            @Override
            public void onSuccess(CourseInfo data) {
                // A null body keeps the course from the intent, which bindCourse then shows.
                if (data != null) {
                    LessonSummaryActivity.this.course = data;
                }

                bindCourse();
            }

            @Override
            public void onError(Throwable ex) {
                showErrorAndFinish(null);
            }

            @Override
            public void onFail(int code, String message) {
                // The message shown is the code and the text joined by a colon, for example
                // 404:missing.
                showErrorAndFinish(code + ":" + message);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    private void bindCourse() {
        hideLoading();

        binding.nameText.setText(course.getName());

        // Show level text.
        String levelText = UserUtils.getLevelText(this, course.getLevel(), false);
        binding.levelText.setText(levelText);

        // Uses the same digit highlighting as the report screen: each part's value is coloured,
        // and pos skips past both value and unit.
        List<TimeFormatter.DurationPart> parts = TimeFormatter.splitDuration(this, course.getDuration());
        StringBuffer durationBuffer = new StringBuffer();
        for (TimeFormatter.DurationPart part : parts) {
            durationBuffer.append(part.value).append(part.unit);
        }

        SpannableString durationString = new SpannableString(durationBuffer.toString());
        int pos = 0;
        for (TimeFormatter.DurationPart part : parts) {
            durationString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorHighlight)), pos, pos + ("" + part.value).length(), 0);
            pos += (part.value + part.unit).length();
        }
        binding.durationText.setText(durationString);

        // Uses the first cover, so getCovers must be non-empty.
        Glide.with(this)
                .load(course.getCovers().get(0).getUrl())
                .error(R.drawable.grid_cover_normal_big)
                .centerCrop()
                .into(binding.coverImage);

        SpannableString crowdString = new SpannableString(getString(R.string.lesson_crowd, course.getLearnCount()));
        crowdString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorHighlight)), 0, ("" + course.getLearnCount()).length(), 0);
        binding.learnCountText.setText(crowdString);

        // Takes the favourite state from the fetched course, replacing the default false.
        isFavorite = course.getFav();

        binding.infoText.setText(course.getInfo());

        updateFavoriteView();
    }

    private void updateFavoriteView() {
        if (isFavorite) {
            binding.favIcon.setImageResource(R.drawable.fav_icon_actived);
            binding.favText.setText(R.string.favored);
        } else {
            binding.favIcon.setImageResource(R.drawable.fav_icon);
            binding.favText.setText(R.string.to_fav);
        }
    }

    public void onButton(View view) {
        switch (view.getId()) {
            case R.id.favor:
                toggleFavorite();
                break;

            case R.id.start:
                Intent intent = new Intent();
                intent.setClass(this, LessonDetailActivity.class);
                // LessonDetailActivity reads the course from this detail key.
                intent.putExtra("detail", course);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithTitleText(R.layout.activity_lesson_summary, null, true);
        binding = (ActivityLessonSummaryBinding) getBinding();
        binding.btnStart.setOnClickListener(this::onButton);

        Intent oriIntent = getIntent();
        oriIntent.getBooleanExtra("is_my", false);

        position = oriIntent.getIntExtra("position", 0);
        course = (CourseInfo) oriIntent.getSerializableExtra("detail");
        // The intent must carry the course, since its id is read here before anything is fetched.
        loadCourse(course.getId());
    }
}
