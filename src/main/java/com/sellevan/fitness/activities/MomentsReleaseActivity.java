/*
 * Composes and posts a moment made of text, an optional topic and up to nine picked images. Before
 * the release button appears, the server is asked whether posting is allowed. The activity is
 * itself the response callback for the release call. Two stores of the selection are kept in step
 * by MediaResultListener: imagePaths holds the file paths that get uploaded, and the grid adapter
 * holds the LocalMedia it displays. The topic comes from the launch intent, or else from
 * TopicMainActivity through request code 1001.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.MediaGridAdapter;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.ActivityMomentsReleaseBinding;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.engine.PictureImageEngine;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.views.FullyGridLayoutManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MomentsReleaseActivity extends BaseActivity implements View.OnClickListener, DcResponseCallback<String>,
        TextWatcher {
    /**
     * Set from the base class binding after setContentLayout in onCreate.
     */
    ActivityMomentsReleaseBinding binding;
    /**
     * Holds this activity so anonymous callbacks can pass it as the Context and click listener.
     */
    MomentsReleaseActivity self = this;
    TextView releaseButton;
    /**
     * A negative value means no topic, and that changes the release validation in onClick.
     */
    int selectedTopicId = -1;
    String selectedTopicName = null;
    /**
     * Paths sent to releaseMoments. They are replaced by each picker result and seeded from the
     * intent image.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Subscription of the current release request. It is disposed before a new release starts.
     */
    private Disposable disposable = null;

    private PictureWindowAnimationStyle animationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
    private MediaGridAdapter mediaAdapter;

    /**
     * Passed to the picker as its requested orientation.
     */
    private int initialSelection = -1;
    /**
     * Caps the picker selection and the grid adapter at the same count.
     */
    private int maxSelectNum = 9;
    /**
     * Grid column count, used by the layout manager, the item spacing and the picker.
     */
    private int spanCount = 3;
    private MediaResultListener mediaListener = null;
    /**
     * True only when the screen was opened with an image. A successful post then sets AppConfig's
     * released flag.
     */
    private boolean hasIntentMedia = false;

    /**
     * Takes the picker result. It rebuilds imagePaths and replaces the adapter's list.
     */
    public class MediaResultListener implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak so this listener, kept by the picker and the adapter, does not itself hold the
         * adapter alive.
         */
        private WeakReference<MediaGridAdapter> adapterRef;

        public MediaResultListener(MediaGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Clears first, so the result replaces the earlier selection instead of adding to it.
            if (imagePaths != null) {
                imagePaths.clear();
            }
            for (LocalMedia media : result) {
                LogUtil.info("ImageSelector", "是否压缩:" + media.isCompressed());
                LogUtil.info("ImageSelector", "压缩:" + media.getCompressPath());
                LogUtil.info("ImageSelector", "原图:" + media.getPath());
                LogUtil.info("ImageSelector", "绝对路径:" + media.getRealPath());
                LogUtil.info("ImageSelector", "是否裁剪:" + media.isCut());
                LogUtil.info("ImageSelector", "裁剪:" + media.getCutPath());
                LogUtil.info("ImageSelector", "是否开启原图:" + media.isOriginal());
                LogUtil.info("ImageSelector", "原图路径:" + media.getOriginalPath());
                LogUtil.info("ImageSelector", "Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtil.info("ImageSelector", "宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtil.info("ImageSelector", "Size: " + media.getSize());

                if (null != imagePaths) {
                    //优先级：压缩>绝对路径>Android Q 特有Path>原始路径
                    if (media.isCompressed() && media.isChecked() && !UserUtils.isEmpty(media.getCompressPath())) {
                        imagePaths.add(media.getCompressPath());
                    } else if (!UserUtils.isEmpty(media.getRealPath())) {
                        imagePaths.add(media.getRealPath());
                    } else if (!UserUtils.isEmpty(media.getAndroidQToPath())) {
                        imagePaths.add(media.getAndroidQToPath());
                    } else {
                        imagePaths.add(media.getPath());
                    }
                }
            }
            // If the adapter has been collected, the grid is left alone even though imagePaths was
            // updated.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            LogUtil.info("ImageSelector", "PictureSelector Cancel");
        }
    }

    private MediaGridAdapter.PickerListener pickerListener = new MediaGridAdapter.PickerListener() {
        @Override
        public void onPick() {
            PictureSelectionModel selectionModel = PictureSelector.create(MomentsReleaseActivity.this).openGallery(PictureMimeType.ofImage());
            selectionModel.imageEngine(PictureImageEngine.getInstance());
            selectionModel.setPictureStyle(PictureParameterStyle.ofDefaultStyle());
            selectionModel.setPictureWindowAnimationStyle(animationStyle);
            selectionModel.isPreviewImage(true);
            selectionModel.isUseCustomCamera(false);
            selectionModel.setLanguage(-1);
            selectionModel.isPageStrategy(true);
            selectionModel.setRequestedOrientation(initialSelection);
            selectionModel.isZoomAnim(true);
            selectionModel.isMaxSelectEnabledMask(true);
            selectionModel.maxSelectNum(maxSelectNum);
            selectionModel.minSelectNum(1);
            selectionModel.imageSpanCount(spanCount);
            selectionModel.isReturnEmpty(false);
            selectionModel.isCamera(true);
            selectionModel.isAndroidQTransform(!SdkVersionUtils.isQ());
            selectionModel.isOriginalImageControl(false);
            selectionModel.setOfAllCameraType(-1);
            selectionModel.isSingleDirectReturn(false);
            int animationMode = 2;
            selectionModel.setRecyclerAnimationMode(animationMode);
            selectionModel.isPreviewVideo(false);
            selectionModel.isEnablePreviewAudio(false);
            selectionModel.isEnableCrop(false);
            selectionModel.isCompress(false);
            selectionModel.synOrAsy(true);
            selectionModel.hideBottomControls(true);
            selectionModel.isGif(false);
            selectionModel.freeStyleCropEnabled(false);
            selectionModel.circleDimmedLayer(false);
            selectionModel.showCropFrame(false);
            selectionModel.showCropGrid(false);
            selectionModel.isOpenClickSound(false);
            selectionModel.isDragFrame(false);
            selectionModel.rotateEnabled(false);
            selectionModel.scaleEnabled(false);
            selectionModel.isCameraAroundState(false);
            // Preselects what the grid already shows so the picker opens with the earlier choice.
            selectionModel.selectionData(mediaAdapter.getData());
            selectionModel.cutOutQuality(90);
            selectionModel.minimumCompressSize(100);
            //设置结果侦听
            selectionModel.forResult(mediaListener);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_moments_release, R.string.choose_topic_title);
        binding = (ActivityMomentsReleaseBinding) getBinding();
        selectedTopicId = getIntent().getIntExtra("ID", -1);
        selectedTopicName = getIntent().getStringExtra("NAME");
        LogUtil.debug("ZY", "release Moments " + savedInstanceState);
        getResources().getDimensionPixelSize(R.dimen.topic_moments_img_width);
        getResources().getDimensionPixelSize(R.dimen.action_distance_large);
        // A preset topic is shown fixed. The arrow is hidden and the picker row gets no click
        // listener, so it cannot be changed.
        if (selectedTopicId >= 0) {
            binding.topicNameText.setText(selectedTopicName);
            binding.topicArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.txtvSelectTopic.setOnClickListener(this);
        }
        // Hides the release button until the server allows posting.
        checkReleaseEnabled();
        binding.contentEdit.addTextChangedListener(this);
        // The counter starts at 0 of 500, matching the format used in afterTextChanged.
        binding.textCounter.setText(getString(R.string.input_text_counter,
                0, 500));

        initRecyclerView(savedInstanceState);

    }

    private void initRecyclerView(Bundle savedInstanceState) {
        RecyclerView mRecyclerView = findViewById(R.id.year_recycler);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                spanCount, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.action_distance_large), false));

        mediaAdapter = new MediaGridAdapter(this, pickerListener);

        // A saved selection has priority over the intent image when the activity is recreated.
        if (savedInstanceState != null && (ArrayList<LocalMedia>) savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList") != null) {
            mediaAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        } else {
            Intent intent = getIntent();
            Parcelable inputFile = intent.getParcelableExtra("selectorList");
            LogUtil.debug("ZY", "getInputfile " + inputFile);
            // Only a single LocalMedia extra is taken. Its raw path goes into imagePaths so it is
            // uploaded even if the picker is never opened.
            if (inputFile != null && inputFile instanceof LocalMedia) {
                List<LocalMedia> devMedia = new ArrayList<>();
                LocalMedia media = (LocalMedia) inputFile;
                devMedia.add(media);
                mediaAdapter.setList(devMedia);
                imagePaths.add(media.getPath());
                hasIntentMedia = true;
            }
        }
        mediaAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mediaAdapter);
        // Created after the adapter so the weak reference points at the adapter that is actually
        // displayed.
        mediaListener = new MediaResultListener(mediaAdapter);
        mediaAdapter.setResultListener(mediaListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result for request 1001. The try also catches a null data Intent,
        // which would throw on getIntExtra.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1001:
                        try {
                            // The id is overwritten even when the result has none (-1). The label
                            // changes only for a valid id.
                            selectedTopicId = data.getIntExtra("ID", -1);
                            selectedTopicName = data.getStringExtra("NAME");
                            if (selectedTopicId >= 0) {
                                binding.topicNameText.setText(selectedTopicName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtv_select_topic:
                Intent data = new Intent(this, TopicMainActivity.class);
                data.putExtra("CHOOSE", true);
                startActivityForResult(data, 1001);
                break;
            case R.id.releas_button:
                // Drops any release still in flight so that only the latest request reports back.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                String content = binding.contentEdit.getText().toString();
                boolean checkContent = content == null || content.trim().isEmpty();
                boolean imagesEmpty = imagePaths.size() == 0;
                // Without a topic, either text or images is enough, and only both being empty is
                // refused. With a topic, both are needed: text with no images gets the consistency
                // toast.
                if (selectedTopicId < 0) {
                    if (checkContent && imagesEmpty) {
                        Toast.makeText(this, R.string.moments_empty_check, Toast.LENGTH_LONG).show();
                        break;
                    }
                } else if (checkContent || imagesEmpty) {
                    Toast.makeText(this, R.string.moments_consistency_check, Toast.LENGTH_LONG).show();
                    break;
                }
                showLoading();
                // This activity is both the Context and the DcResponseCallback. The loading view
                // is hidden again in onComplete.
                DcHttpUtils.releaseMoments(content, selectedTopicId, imagePaths,
                        this, this);
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.verbose("Joyce", "release momments success " + hasIntentMedia);
        // Sets RESULT_OK for the caller before finishing.
        setResult(RESULT_OK);
        if (hasIntentMedia) {
            AppConfig.setMomentsReleased(true);
        }
        finish();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error("Joyce", "release momments error :" + e.getMessage());
        Toast.makeText(self, getString(R.string.moments_error) + e.getMessage(),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(int errorCode, String msg) {
        LogUtil.error("Joyce", "release momments onFail :" + errorCode + " ; " + msg);
        Toast.makeText(self, getString(R.string.moments_error) +
                        errorCode + " ; " + msg,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        binding.textCounter.setText(getString(R.string.input_text_counter,
                editable.length(), 500));
    }

    /**
     * Hides the release button and asks the server whether posting is allowed. Only a true result
     * shows the button and wires its click to this activity.
     */
    void checkReleaseEnabled() {

        releaseButton = binding.titleBar.findViewById(R.id.releas_button);
        releaseButton.setVisibility(View.INVISIBLE);
        DcHttpUtils.getReleaseEnabled(new DcResponseCallback<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    releaseButton.setText(R.string.release_topic_moments_txt);
                    releaseButton.setVisibility(View.VISIBLE);
                    releaseButton.setOnClickListener(self);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onComplete() {
                // If the button is still hidden when the call completes, for example after a false
                // result, the user is told that posting is blocked.
                if (releaseButton.getVisibility() != View.VISIBLE) {
                    Toast.makeText(self, R.string.moments_release_blocked, Toast.LENGTH_SHORT).show();

                }

            }
        }, this);
    }
}
