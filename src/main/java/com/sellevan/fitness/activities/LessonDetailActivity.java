/*
 * Shows one course as a sequence of lessons, each a grid of exercises, and starts downloading the
 * current lesson's exercises. onCreate reads the course from the intent, and resetAndLoad fetches
 * its lessons. showLessons picks the first unlearned lesson, and showCurrentLesson fills the
 * adapter, title, duration and arrow buttons from lessonList at currentIndex. The start button
 * checks that every exercise has a resource URL, then either opens LessonPickerDialog, whose
 * choice comes back through onDownloadList, or queues the whole lesson. Downloads go to
 * DownloadManager; the Bluetooth callbacks, the enable-Bluetooth activity result and the confirm
 * dialog restart the download with the same downloadFiles list.
 */
package com.sellevan.fitness.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.cynora.pbj.bluetooth.BluetoothManager;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.FansAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.devdatas.DownloadFileInfo;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.entities.LessonDetailInfo;
import com.sellevan.fitness.entities.LessonInfo;
import com.sellevan.fitness.databinding.ActivityLessonDetailBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.dialog.LessonPickerDialog;
import com.sellevan.fitness.image.SpacingDecoration;
import com.sellevan.fitness.manager.DownloadManager;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.DownloadListCallback;
import com.sellevan.fitness.listener.ReloadCallback;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item binder for its own grid adapter, as the receiver of the files chosen in the
 * picker, and as the reload target of the empty view.
 */
public class LessonDetailActivity extends BaseActivity implements FansAdapter.ItemBinder<LessonDetailInfo>,  DownloadListCallback, ReloadCallback {
    private ActivityLessonDetailBinding binding;
    private CourseInfo course;
    /**
     * Lessons of the course in server order; cleared before each load and also handed to the
     * adapter constructor.
     */
    private List<LessonInfo> lessonList = new ArrayList<>();
    /**
     * Index into lessonList of the lesson on screen; moved by the arrow buttons and set by
     * showLessons to the first unlearned lesson.
     */
    private int currentIndex;
    private RequestOptions requestOptions;
    private FansAdapter<LessonDetailInfo> adapter;
    /**
     * Files of the pending download, kept so the Bluetooth callbacks and onActivityResult can
     * restart the same download; rebuilt by the start button or by onDownloadList.
     */
    private ArrayList<DownloadFileInfo> downloadFiles = new ArrayList<>();
    /**
     * Created on first use and then reused, with its lessons replaced through updateLessons.
     */
    private LessonPickerDialog lessonPicker;

    /**
     * Hides the arrow that would leave the list. With three lessons, index 0 hides left and shows
     * right, index 1 shows both, and index 2 shows left and hides right; a single lesson hides
     * both, because the first branch checks the size.
     */
    private void updateNavButtons() {
        if (currentIndex == 0) {
            binding.lessonLeft.setVisibility(View.INVISIBLE);

            if (lessonList.size() == 1) {
                binding.lessonRight.setVisibility(View.INVISIBLE);
            } else {
                binding.lessonRight.setVisibility(View.VISIBLE);
            }
        } else if (currentIndex == lessonList.size() - 1) {
            binding.lessonLeft.setVisibility(View.VISIBLE);
            binding.lessonRight.setVisibility(View.INVISIBLE);
        } else {
            binding.lessonRight.setVisibility(View.VISIBLE);
            binding.lessonLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns without change when currentIndex is outside lessonList, so calling it before any
     * lessons arrive does nothing.
     */
    private void showCurrentLesson() {
        if (currentIndex < 0 || currentIndex >= lessonList.size())
            return;
        // lesson_index receives the 1-based number, so index 0 appears as lesson 1 after the
        // course name.
        binding.titleText.setText(course.getName() + getString(R.string.lesson_index, (currentIndex + 1)));

        adapter.clear(true);
        List<LessonDetailInfo> exerciseCourses = lessonList.get(currentIndex).getLessons();
        adapter.setData(exerciseCourses, true);

        // A lesson with a null or empty exercise list shows an empty duration instead of a
        // formatted one.
        if (exerciseCourses == null || exerciseCourses.size() == 0) {
            binding.durationText.setText("");
        } else {
            binding.durationText.setText(TimeFormatter.formatDuration(LessonDetailActivity.this,
                    lessonList.get(currentIndex).getDuration()));
        }

        // needCheck true means an empty lesson also asks DownloadManager for that lesson's files;
        // updateEmptyState passes false, so the request is made only from first display and
        // navigation.
        applyLessonList(exerciseCourses, true);
        updateNavButtons();
    }

    /**
     * Entry point for the first load and for every reload: it shows the loading state, creates the
     * adapter once, empties the lesson list and grid, and starts the request. The loading state
     * ends in updateEmptyState, which success, error and fail all reach.
     */
    private void resetAndLoad() {
        showLoading();

        // setupAdapter needs binding, so this must run after onCreate has set it.
        if (adapter == null)
            setupAdapter();

        lessonList.clear();
        adapter.clear(true);
        loadLessonVideos();
    }

    /**
     * Asks whether to use Bluetooth for the download. Both answers go to downloadCallback, which
     * starts the download with the seventh startDownload flag true on yes and false on no.
     */
    private void showBluetoothDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                getString(R.string.tip), getString(R.string.lets_download),
                getString(R.string.yes), getString(R.string.no));
        confirmDialog.setCallback(downloadCallback);
        confirmDialog.show();
    }

    /**
     * Passed to startDownload by the start button and by onDownloadList. Confirm either asks the
     * system to enable Bluetooth, with the answer arriving in onActivityResult, or shows the
     * confirm dialog when Bluetooth is already on; cancel warns and downloads with the flag false.
     */
    private BluetoothCallback bluetoothCallback = new BluetoothCallback() {
        @Override
        public void onConfirm() {
            if (BluetoothManager.getInstance().isEnabled() == false) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1000 must match the check in onActivityResult.
                startActivityForResult(enableBtIntent, 1000);
            } else {
                showBluetoothDialog();
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(LessonDetailActivity.this,
                    R.string.error_bluetooth, Toast.LENGTH_LONG).show();

            // Continues without Bluetooth, using the same arguments as the other restarts but with
            // the seventh flag false and null in place of a Bluetooth callback.
            DownloadManager.getInstance(LessonDetailActivity.this)
                    .startDownload(LessonDetailActivity.this,
                            AppConfig.ChargeType.FREE, 0, course, downloadFiles, true, false, null, null);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used when asking to enable Bluetooth.
        if (requestCode == 1000) {
            // Any result other than RESULT_OK, such as the user declining, gives a warning and a
            // download with the flag false; acceptance downloads with the flag true.
            if (resultCode != RESULT_OK) {
                Toast.makeText(LessonDetailActivity.this,
                        R.string.error_bluetooth, Toast.LENGTH_LONG).show();

                DownloadManager.getInstance(LessonDetailActivity.this)
                        .startDownload(LessonDetailActivity.this,
                                AppConfig.ChargeType.FREE, 0, course, downloadFiles, true, false, null, null);
            } else {
                DownloadManager.getInstance(LessonDetailActivity.this)
                        .startDownload(LessonDetailActivity.this,
                                AppConfig.ChargeType.FREE, 0, course, downloadFiles, true, true, null, null);
            }
        }
    }

    /**
     * Receives the answers of showBluetoothDialog and starts the download with downloadFiles
     * either way, passing no Bluetooth callback.
     */
    private BluetoothCallback downloadCallback = new BluetoothCallback() {
        @Override
        public void onConfirm() {
            DownloadManager.getInstance(LessonDetailActivity.this)
                    .startDownload(LessonDetailActivity.this,
                            AppConfig.ChargeType.FREE, 0, course, downloadFiles, true, true, null, null);
        }

        @Override
        public void onCancel() {
            DownloadManager.getInstance(LessonDetailActivity.this)
                    .startDownload(LessonDetailActivity.this,
                            AppConfig.ChargeType.FREE, 0, course, downloadFiles, true, false, null, null);
        }
    };

    /**
     * Click handler for the reload, start and arrow buttons; btnStart is wired to it in onCreate.
     */
    public void onButton(View view) {
        switch (view.getId()) {
            case R.id.reload:
                resetAndLoad();
                break;

            case R.id.start:
                // empty ends up true when there are no lessons, when currentIndex is out of range,
                // when the current lesson has no exercises, or when any exercise lacks a resource
                // or its URL; one bad exercise blocks the whole lesson.
                boolean empty = false;
                if (lessonList == null || lessonList.size() == 0) {
                    empty = true;
                } else {
                    if (currentIndex >= 0 && currentIndex <= lessonList.size() - 1) {
                        List<LessonDetailInfo> exerciseCourses = lessonList.get(currentIndex).getLessons();
                        if (exerciseCourses == null || exerciseCourses.size() == 0) {
                            empty = true;
                        } else {
                            for (LessonDetailInfo exerciseCourse : exerciseCourses) {
                                if (exerciseCourse.getResource() == null || UserUtils.isEmpty(exerciseCourse.getResource().getUrl())) {
                                    empty = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        empty = true;
                    }
                }

                if (empty) {
                    Toast.makeText(this, R.string.download_lesson_empty, Toast.LENGTH_LONG).show();
                } else {
                    // The picker lets the user choose files and reports them to onDownloadList;
                    // otherwise every exercise of the current lesson is queued.
                    if (AppConfig.lessonPickerEnabled) {
                        showLessonPicker();
                    } else {
                        // Rebuilt on each press so that files from an earlier lesson or selection
                        // are not carried over.
                        downloadFiles.clear();
                        if (lessonList.get(currentIndex) != null) {
                            for (LessonDetailInfo lessonDetail : lessonList.get(currentIndex).getLessons()) {
                                // Each file pairs the lesson itself with one exercise; the null
                                // and false arguments are the same for every file.
                                DownloadFileInfo downloadFileInfo = new DownloadFileInfo(lessonList.get(currentIndex).getLesson(), null, false, lessonDetail);
                                downloadFiles.add(downloadFileInfo);
                            }
                        }
                        // bluetoothCallback is the last argument here, whereas the restarts pass
                        // null.
                        DownloadManager.getInstance(this)
                                .startDownload(LessonDetailActivity.this,
                                        AppConfig.ChargeType.FREE, 0, course, downloadFiles, true, false, null, bluetoothCallback);
                    }
                }
                break;

            case R.id.lesson_left:
                // The bounds checks keep currentIndex inside lessonList, so pressing past either
                // end changes nothing.
                if (currentIndex > 0) {
                    currentIndex--;
                    showCurrentLesson();
                }
                break;

            case R.id.lesson_right:
                if (currentIndex < lessonList.size() - 1) {
                    currentIndex++;
                    showCurrentLesson();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every grid image is loaded with this SpacingDecoration transform, sized by grid_padding;
        // it must exist before the adapter binds items.
        requestOptions = new RequestOptions()
                .transform(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.grid_padding)));

        setContentWithTitle(R.layout.dc_activity_lesson_detail, R.string.training_program);
        binding = (ActivityLessonDetailBinding) getBinding();
        binding.btnStart.setOnClickListener(this::onButton);

        Intent intent = getIntent();
        if (intent != null) {
            // course must be non-null by the time resetAndLoad runs, because loadLessonVideos
            // reads its id.
            course = (CourseInfo) intent.getSerializableExtra("detail");
        }

        resetAndLoad();
    }

    private void showLessonPicker() {
        if (lessonPicker == null) {
            lessonPicker = new LessonPickerDialog(this, lessonList.get(currentIndex).getLesson(), lessonList.get(currentIndex).getLessons());
        } else {
            lessonPicker.updateLessons(lessonList.get(currentIndex).getLesson(), lessonList.get(currentIndex).getLessons());
        }

        lessonPicker.setDownloadListCallback(this);
        lessonPicker.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReload() {
        resetAndLoad();
    }

    private void showEmptyView(boolean show) {
        if (show) {
            UserUtils.showEmptyView(this, binding.recyclerView.getParent(),
                        R.mipmap.empty_data, R.string.no_data, R.dimen.empty_view_image_size, R.dimen.empty_view_margin_top, this);
        } else {
            UserUtils.hideEmptyView(this, binding.recyclerView.getParent());
        }
    }

    /**
     * Replaces lessonList with the fetched lessons. currentIndex becomes the first lesson not yet
     * learned, for example 2 for learned flags true, true, false, true, and 0 when every lesson is
     * learned. A null or empty result leaves currentIndex unchanged and shows nothing;
     * updateEmptyState then handles the empty list.
     */
    private void showLessons(List<LessonInfo> lessons) {
        lessonList.clear();

        if (lessons == null || lessons.size() == 0) {
            adapter.clear(true);
        } else {
            lessonList.addAll(lessons);

            for (int i = 0; i < lessons.size(); i++) {
                if (!lessons.get(i).isLearned()) {
                    currentIndex = i;
                    break;
                } else {
                    currentIndex = 0;
                }
            }

            showCurrentLesson();
        }
    }

    /**
     * Runs after every load outcome to end the loading state and to choose between the empty view
     * and the lesson content. On error or fail, lessonList is still empty from resetAndLoad, so
     * the empty view with its reload callback appears.
     */
    private void updateEmptyState() {
        hideLoading();

        if (lessonList.size() == 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.btnStart.setVisibility(View.GONE);

            // Show empty.
            showEmptyView(true);
        } else {
            // When the current lesson has no exercises, applyLessonList has already shown
            // emptyLessonView, and the outer layouts keep their existing visibility.
            boolean empty = applyLessonList(lessonList.get(currentIndex).getLessons(), false);
            if (!empty) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.btnStart.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                showEmptyView(false);
            }
        }
    }

    private void loadLessonVideos() {
        LogUtil.d("ZY", "getLessonVideos ");
        DcHttpUtils.getCourseLessonById(course.getId(), new DcResponseCallback<BaseListInfo<LessonInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<LessonInfo> data) {
                LogUtil.d("ZY", "data " + data.getList());
                // showLessons must run first so that updateEmptyState sees the new list and
                // currentIndex.
                showLessons(data.getList());
                updateEmptyState();
            }

            @Override
            public void onError(Throwable ex) {
                updateEmptyState();
            }

            @Override
            public void onFail(int code, String message) {
                updateEmptyState();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    /**
     * Switches the lesson area between the exercise grid with its start button and
     * emptyLessonView, returning true when the list is null or empty. With needCheck true, an
     * empty lesson also makes DownloadManager request the files of the lesson at currentIndex.
     */
    private boolean applyLessonList(List<LessonDetailInfo> logs, boolean needCheck) {
        if (logs == null || logs.size() == 0) {
            binding.emptyLessonView.setVisibility(View.VISIBLE);
            binding.btnStart.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);

            if (needCheck) {
                DownloadManager.getInstance(this).requestLessonFiles(course, lessonList.get(currentIndex).getLesson());
            }

            return true;
        } else {
            binding.emptyLessonView.setVisibility(View.GONE);
            binding.btnStart.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Runs once: it returns if an adapter already exists, and it leaves the adapter unset while
     * binding is null.
     */
    private void setupAdapter() {
        if (adapter != null || binding == null)
            return;

        lessonList.clear();

        if (adapter == null)
            adapter = new FansAdapter<>(this, lessonList, this);

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindItem(FansAdapter.ItemViewHolder viewHolder, int position, LessonDetailInfo item) {
        viewHolder.getTextView(0).setText(item.getName());
        viewHolder.getTextView(1).setText(TimeFormatter.formatDuration(this, item.getDuration()));

        // Items without a resource or a preview get the default cover; the others load the preview
        // with that cover as the placeholder, and both go through requestOptions.
        String url = item.getResource() == null ? null : item.getResource().getPreview();
        if (url == null) {
            Glide.with(this)
                    .load(R.drawable.grid_cover_normal_small)
                    .apply(requestOptions)
                    .dontAnimate()
                    .into(viewHolder.getImageView(0));
        }  else {
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.grid_cover_normal_small)
                    .apply(requestOptions)
                    .dontAnimate()
                    .into(viewHolder.getImageView(0));
        }

        viewHolder.getItemView().setTag(R.id.tag_key_position, position);
    }

    @Override
    public View createItemView(FansAdapter.ItemViewHolder viewHolder) {
        View view = View.inflate(this, R.layout.item_grid_lessons, null);
        viewHolder.setItemView(view);

        // Views are registered in order, so the title is text 0, the subtitle is text 1 and the
        // cover is image 0, which are the indices bindItem uses.
        viewHolder.addTextView((TextView) view.findViewById(R.id.item_title));
        viewHolder.addTextView((TextView) view.findViewById(R.id.item_subtitle));
        viewHolder.addImageView((ImageView) view.findViewById(R.id.item_image));

        return view;
    }

    @Override
    public void onDownloadList(ArrayList<DownloadFileInfo> files) {
        LogUtil.d("ZY", "downloadList " + files);
        downloadFiles.clear();
        if (files != null) {
            downloadFiles.addAll(files);
        }

        DownloadManager.getInstance(this)
                .startDownload(LessonDetailActivity.this,
                        AppConfig.ChargeType.FREE, 0, course, files, true, false, null, bluetoothCallback);
    }
}
