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
import com.luck.picture.lib.i1.j;
import com.luck.picture.lib.l0;
import com.luck.picture.lib.m0;
import com.luck.picture.lib.o1.l;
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

/**
 * Screen for posting a moment with text, an optional topic and up to nine picked images; it is
 * also the callback for the release request.
 */
public class MomentsReleaseActivity extends BaseActivity implements View.OnClickListener, DcResponseCallback<String>,
        TextWatcher {
    ActivityMomentsReleaseBinding binding;
    MomentsReleaseActivity self = this;
    TextView releaseButton;
    /**
     * -1 means no topic; a topic may come from the launching intent or later from the topic
     * picker.
     */
    int selectedTopicId = -1;
    String selectedTopicName = null;
    /**
     * Upload paths parallel to the adapter's media list; rebuilt in full on each picker result.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Handle for the in-flight release request, so a second tap can dispose the first before
     * resending.
     */
    private Disposable disposable = null;

    private PictureWindowAnimationStyle animationStyle = PictureWindowAnimationStyle.a();
    private MediaGridAdapter mediaAdapter;

    private int initialSelection = -1;
    private int maxSelectNum = 9;
    private int spanCount = 3;
    private MediaResultListener mediaListener = null;
    private boolean hasIntentMedia = false;

    /**
     * Holds the adapter weakly so a picker result arriving after this screen is gone does not keep
     * it alive.
     */
    public class MediaResultListener implements j<LocalMedia> {
        private WeakReference<MediaGridAdapter> adapterRef;

        public MediaResultListener(MediaGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void a(List<LocalMedia> result) {
            if (imagePaths != null) {
                imagePaths.clear();
            }
            for (LocalMedia media : result) {
                LogUtil.info("ImageSelector", "是否压缩:" + media.t());
                LogUtil.info("ImageSelector", "压缩:" + media.d());
                LogUtil.info("ImageSelector", "原图:" + media.n());
                LogUtil.info("ImageSelector", "绝对路径:" + media.p());
                LogUtil.info("ImageSelector", "是否裁剪:" + media.u());
                LogUtil.info("ImageSelector", "裁剪:" + media.f());
                LogUtil.info("ImageSelector", "是否开启原图:" + media.w());
                LogUtil.info("ImageSelector", "原图路径:" + media.l());
                LogUtil.info("ImageSelector", "Android Q 特有Path:" + media.a());
                LogUtil.info("ImageSelector", "宽高: " + media.r() + "x" + media.h());
                LogUtil.info("ImageSelector", "Size: " + media.q());

                // Path choice per image: compressed file if compression is on and produced one,
                // else absolute path, else the Android Q path, else the original path.
                if (null != imagePaths) {
                    //优先级：压缩>绝对路径>Android Q 特有Path>原始路径
                    if (media.t() && media.s() && !UserUtils.isEmpty(media.d())) {
                        imagePaths.add(media.d());
                    } else if (!UserUtils.isEmpty(media.p())) {
                        imagePaths.add(media.p());
                    } else if (!UserUtils.isEmpty(media.a())) {
                        imagePaths.add(media.a());
                    } else {
                        imagePaths.add(media.n());
                    }
                }
            }
            // The adapter gets the raw media list while imagePaths gets the chosen file paths, one
            // per item.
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
            l0 selectionModel = m0.a(MomentsReleaseActivity.this).a(com.luck.picture.lib.config.a_2.e());
            selectionModel.a(PictureImageEngine.getInstance());
            selectionModel.a(com.luck.picture.lib.style.b_2.a());
            selectionModel.a(animationStyle);
            selectionModel.u(true);
            selectionModel.t(false);
            selectionModel.g(-1);
            selectionModel.o(true);
            selectionModel.h(initialSelection);
            selectionModel.v(true);
            selectionModel.l(true);
            selectionModel.c(maxSelectNum);
            selectionModel.d(1);
            selectionModel.b(spanCount);
            selectionModel.r(false);
            selectionModel.c(true);
            selectionModel.b(!l.a());
            selectionModel.f(false);
            selectionModel.i(-1);
            selectionModel.n(false);
            int animationMode = 2;
            selectionModel.f(animationMode);
            selectionModel.s(false);
            selectionModel.p(false);
            selectionModel.q(false);
            selectionModel.j(false);
            selectionModel.g(true);
            selectionModel.w(true);
            selectionModel.i(false);
            selectionModel.h(false);
            selectionModel.z(false);
            selectionModel.e(false);
            selectionModel.k(false);
            selectionModel.d(false);
            selectionModel.a(false);
            selectionModel.x(false);
            selectionModel.y(false);
            selectionModel.m(false);
            // Passes the current selection so the picker opens with those images already ticked.
            selectionModel.a(mediaAdapter.getData());
            selectionModel.a(90);
            selectionModel.e(100);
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
        // A topic given by the caller is fixed: the arrow is hidden and the selector is never made
        // clickable.
        if (selectedTopicId >= 0) {
            binding.topicNameText.setText(selectedTopicName);
            binding.topicArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.txtvSelectTopic.setOnClickListener(this);
        }
        // Hides the release button until the server says releasing is allowed.
        checkReleaseEnabled();
        binding.contentEdit.addTextChangedListener(this);
        binding.textCounter.setText(getString(R.string.input_text_counter,
                0, 500));

        initRecyclerView(savedInstanceState);

    }

    private void initRecyclerView(Bundle savedInstanceState) {
        RecyclerView mRecyclerView = findViewById(R.id.year_recycler);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                spanCount, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new com.luck.picture.lib.decoration.a_2(spanCount, getResources().getDimensionPixelSize(R.dimen.action_distance_large), false));

        mediaAdapter = new MediaGridAdapter(this, pickerListener);

        // Restores the selection from saved state first; only without it does an intent-supplied
        // single media item count.
        if (savedInstanceState != null && (ArrayList<LocalMedia>) savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mediaAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        } else {
            Intent intent = getIntent();
            Parcelable inputFile = intent.getParcelableExtra("selectorList");
            LogUtil.debug("ZY", "getInputfile " + inputFile);
            if (inputFile != null && inputFile instanceof LocalMedia) {
                List<LocalMedia> devMedia = new ArrayList<>();
                LocalMedia media = (LocalMedia) inputFile;
                devMedia.add(media);
                mediaAdapter.setList(devMedia);
                // For intent media the original path is used, not the compressed or absolute
                // priority chain.
                imagePaths.add(media.n());
                // Marks that the post began with media from the caller, which decides the
                // AppConfig flag on success.
                hasIntentMedia = true;
            }
        }
        mediaAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mediaAdapter);
        mediaListener = new MediaResultListener(mediaAdapter);
        mediaAdapter.setResultListener(mediaListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1001 from the topic picker is handled; a
        // cancelled pick keeps the old topic.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1001:
                        try {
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
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                String content = binding.contentEdit.getText().toString();
                boolean checkContent = content == null || content.trim().isEmpty();
                boolean imagesEmpty = imagePaths.size() == 0;
                // Without a topic, text or images is enough; with a topic, both text and at least
                // one image are required.
                if (selectedTopicId < 0) {
                    if (checkContent && imagesEmpty) {
                        Toast.makeText(this, R.string.moments_empty_check, Toast.LENGTH_LONG).show();
                        break;
                    }
                } else if (checkContent || imagesEmpty) {
                    Toast.makeText(this, R.string.moments_consistency_check, Toast.LENGTH_LONG).show();
                    break;
                }
                showProgress(getString(R.string.user_msg_5));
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
        // RESULT_OK tells the caller a moment was posted.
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

    /**
     * Progress is hidden only here, relying on onComplete after both success and failure.
     */
    @Override
    public void onComplete() {
        hideProgress();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Counter shows current length against 500, the same limit set in onCreate.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        binding.textCounter.setText(getString(R.string.input_text_counter,
                editable.length(), 500));
    }

    /**
     * The button is hidden first and made visible and clickable only if the server returns true.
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
                // Runs after success or failure; if the button is still hidden, the user is told
                // posting is blocked.
                if (releaseButton.getVisibility() != View.VISIBLE) {
                    Toast.makeText(self, R.string.moments_release_blocked, Toast.LENGTH_SHORT).show();

                }

            }
        }, this);
    }
}
