/*
 * Started through openVideo with the course as an extra. It checks that the course has a playable
 * short video, then sets up the player with the video's URL and the course name. It then either
 * starts the video or leaves the choice to the player's Wi-Fi prompt.
 */
package com.sellevan.fitness.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CourseInfo;

import unnamed.ActivityNormalVideoBinding;

/**
 * Plays a course video on its own, without the trampoline (level 9 courses). Off Wi-Fi the player
 * asks before using mobile data.
 */
public class NormalVideoActivity extends AppCompatActivity {

    public CourseInfo course;
    public ActivityNormalVideoBinding binding;

    /**
     * The lesson screen's preview calls this; the course goes as a serializable extra under the
     * key that onCreate reads.
     */
    public static void openVideo(Context context, CourseInfo course) {
        Intent intent = new Intent(context, NormalVideoActivity.class);
        intent.putExtra("COURSE_INFO_KEY", course);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_video);
        course = (CourseInfo) getIntent().getSerializableExtra("COURSE_INFO_KEY");
        // Each link from the course to its resource is checked, so a course without a video closes
        // with the error toast instead of reaching setUp with a null URL.
        if (course == null || course.getVideoShort() == null || course.getVideoShort().getVideoResource() == null) {
            ToastUtils.showLong(R.string.lesson_video_error_toast);
            finish();
            return;
        }
        setTitle(course.getName());
        binding.videoPlayer.setUp(course.getVideoShort().getVideoResource(), true, course.getName());
        if (NetworkUtils.isWifiConnected(this)) {
            binding.videoPlayer.startPlayLogic();
        } else {
            binding.videoPlayer.showWifiDialog();
        }
    }
}
