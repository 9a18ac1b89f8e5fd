/*
 * Shows one course's detail page: a header cover, a shortened intro with a clickable "全部" link, a
 * horizontal list of action covers and a vertical recommendation list. initView reads the course
 * id and optional date from the intent, sets up observers, then asks the view model for the course
 * and for recommendations twice each, cache first and then network, so each observer can fire
 * twice. onCourseChanged stores the course and derives jumpMode, which the start flow
 * (checkPermissionsAndStart, then checkWifiAndStart, then startTrampolineTraining) passes to the
 * trampoline training manager. Only checkPermissionsAndStart checks that course is non-null, so
 * the later steps depend on being reached through it. onDestroy releases the dialogs and reopens
 * MainActivity when none exists.
 */
package com.sellevan.fitness.ui.lesson;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.HomeViewModel;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.SettingsJumper;
import unnamed.PermissionRequester;
import unnamed.CacheStrategy;
import unnamed.StringUtils;
import unnamed.ClickUtils;
import unnamed.WifiTipConfig;
import unnamed.DialogHelper;
import unnamed.RecommendAdapter;
import unnamed.ActionListAdapter;
import unnamed.DateUtils;
import unnamed.ShareDialog;
import unnamed.PermissionManager;
import unnamed.CoverLoader;
import unnamed.CollectionUtils;
import unnamed.LogUtils2;
import unnamed.LessonCompleteLiveData;
import unnamed.BigImageDialog;
import unnamed.CourseInfoLiveData;
import unnamed.BaseLessonItemBinding;

/**
 * 智能课程详情聚合页
 */
public class LessonDetailActivity extends BaseActivity<BaseLessonItemBinding, LessonViewModel> {

	/**
	 * Action split covers of the current course; onCourseChanged refills this same list, which is
	 * handed to the action adapter and to each big image dialog.
	 */
	public List<CoverInfo> covers = new ArrayList<>();
	public ActionListAdapter actionAdapter;
	public RecommendAdapter recommendAdapter;

	public BigImageDialog bigImageDialog;
	public ShareDialog shareDialog;

	/**
	 * Date string passed to loadPlanSys; null when opened through start, and loadLessonDetail
	 * fills it with today's date.
	 */
	public String dateKey;
	/**
	 * Course id from the "id" extra, 0 when the extra is missing; also used to filter
	 * lesson-complete events.
	 */
	public int lessonId;
	/**
	 * Mode passed to every checkNoticeAndStart call; it stays null until the first course arrives.
	 */
	public Integer jumpMode;
	public CourseInfo course;

	/**
	 * 通过jid打开智能课程详情聚合页
	 *
	 * @param context 上下文
	 * @param courseId 课程jid
	 */
	public static void start(Context context, int courseId) {
		Intent intent = new Intent(context, LessonDetailActivity.class);
		intent.putExtra("id", courseId);
		context.startActivity(intent);
	}

	/**
	 * 通过jid打开智能课程详情聚合页
	 *
	 * @param context 上下文
	 * @param courseId 课程jid
	 * @param dateKey 日期
	 */
	public static void startWithDate(Context context, int courseId, String dateKey) {
		Intent intent = new Intent(context, LessonDetailActivity.class);
		intent.putExtra("id", courseId);
		intent.putExtra("DATE_KEY", dateKey);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_detail;
	}

	@Override
	public LessonViewModel createViewModel() {
		return new LessonViewModel();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// 绑定view对象
		binding.setActivity(this);
		binding.setViewModel(viewModel);
		binding.itemTitle.shareButton.setOnClickListener(view -> showShareDialog());

		// 获取课程jid
		if (null != getIntent()) {
			lessonId = getIntent().getIntExtra("id", 0);
			dateKey = getIntent().getStringExtra("DATE_KEY");
			LogUtils2.info("LessonDetailActivity", "lessonId = " + lessonId);
		}

		LessonCompleteLiveData.get().observe(this, lessonCompleteBean -> {
			// The event's course id is a string parsed as an int, so a non-numeric id throws here;
			// events for other courses are ignored.
			if (lessonCompleteBean == null || lessonId != Integer.parseInt(lessonCompleteBean.getCourseId())) {
				return;
			}
			if (course != null) {
				course.setLearnCount(lessonCompleteBean.getLearnCount());
			}
		});

		// 动作列表初始化
		initActionList();
		// 推荐列表初始化
		initRecommendList();

		// Loads the current cover at once; the observer below reloads it on each later change.
		CoverLoader.getInstance().load(this, CourseInfoLiveData.get().getValue(), binding.headerImage);
		CourseInfoLiveData.get().observe(this, courseInfo -> {
			CoverLoader.getInstance().load(this, courseInfo, binding.headerImage);
		});


		// 数据初始化
		viewModel.courseData.observe(this, this::onCourseChanged);
		viewModel.homeRecommendData.observe(this, this::onRecommendChanged);

		// Cache first so the page fills quickly, then network, which writes the cache;
		// onCourseChanged may run for both results.
		viewModel.loadCourse(CacheStrategy.ONLY_CACHE, lessonId);
		viewModel.loadCourse(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, lessonId);
		viewModel.loadHomeRecommend(CacheStrategy.ONLY_CACHE, 13);
		viewModel.loadHomeRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, 13);
	}

	/**
	 * 课程保存变化时设置到当前课程对象
	 */
	public final void onCourseChanged(CourseInfo courseInfo) {
		if (null == courseInfo) return;
		// 当前课程属性初始化
		course = courseInfo;
		// Types 4 and 5 map to mode 1 and any other type is used as the mode itself, e.g. type 2
		// gives 2 and type 6 gives 6.
		jumpMode = 1;
		if(4!=courseInfo.getType()&&5!=courseInfo.getType()) {
			jumpMode = courseInfo.getType();
		}
		//MASTER模式
		if(6==course.getType()){

			binding.titleImage.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.master_title_pic));
		}
		// 简介初始化
		setIntroText(courseInfo.getInfo());
		// 同步初始化动作数据列表
		if (CollectionUtils.isEmpty(courseInfo.getActionSplits())) return;
		covers.clear();
		covers.addAll(courseInfo.getActionSplits());
		// 同步动作字典项
		actionAdapter.setData(covers);
	}

	/**
	 * 推荐列表
	 */
	public final void onRecommendChanged(HomeRecommendBean homeRecommendBean) {
		// Null or empty records keep the recommendations already shown.
		if (homeRecommendBean != null && !CollectionUtils.isEmpty(homeRecommendBean.getRecords())) {
			recommendAdapter.setData(homeRecommendBean.getRecords());
		}
	}

	public void checkPermissionsAndStart() {
		// The null check comes before the fast-click filter, so a tap before the course loads
		// always shows the error toast.
		if (null == course) {
			ToastUtils.showLong(R.string.lesson_video_error_toast);
			return;
		}
		if (ClickUtils.isFastClick()) return;
		// Blocked only when the lock status is exactly 0 and the type is 5 or 7; a null lock
		// status counts as unlocked.
		if (course.getLockStatus() != null
				&& course.getLockStatus() == 0
				&& (5 == course.getType() || 7 == course.getType())
		) {
			ToastUtils.showLong(R.string.course_can_not_start_toast);
			return;
		}
		// Storage and camera are requested together and checkWifiAndStart runs only if both are
		// granted; when the rationale flag is false, the tip is shown and the app settings page is
		// opened as well.
		new PermissionRequester(this)
				.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
				.subscribe(ev -> {
					if (ev.granted) {
						checkWifiAndStart();
					} else {
						// 未授权
						if (ev.shouldShowRequestPermissionRationale) {
							ToastUtils.showLong(R.string.video_permission_tip);
						} else {
							ToastUtils.showLong(R.string.video_permission_tip);
							SettingsJumper.open(this);
						}
					}
				});
	}

	public void checkWifiAndStart() {
		// The tip appears only off Wi-Fi while the static flag is set; confirming clears the flag,
		// so later starts skip the dialog while it stays false.
		if (!NetworkUtils.isWifiConnected(this) && WifiTipConfig.wifiTipEnabled) {
			// 非wifi
			DialogHelper.showTwoButtonDialogWithText(this, getString(R.string.network_wifi_tip), null, null,
					getString(R.string.i_know), () -> {
						DialogHelper.dismissNormal();
						// 用户知道不再提示
						WifiTipConfig.wifiTipEnabled = false;
						startTrampolineTraining();
					});
		} else {
			startTrampolineTraining();
		}
	}

	public final void startTrampolineTraining() {

		// Level 9 courses play as plain video and skip the device flow entirely.
		if(9==course.getLevel()){
			// 跳转至视频播放页
			NormalVideoActivity.openVideo(this,course);
			return;
		}
		// The first callback shows the device-lost tip and retries once. The second retries when
		// Bluetooth is on, and otherwise asks the system to enable it, with the answer handled in
		// onActivityResult under code 1000.
		TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE,
				jumpMode, 0, course, true, false, null,
				() -> {
					DialogHelper.dismissNormal();
					ToastUtils.showLong(R.string.device_lost_tip);
					// 用户点击重试
					TrampolineTrainingManager.getInstance(this)
							.checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, jumpMode, 0, course, true, false, null, null, null);
				},
				() -> {
					DialogHelper.dismissNormal();
					if (PermissionManager.getInstance().isBluetoothEnabled()) {
						TrampolineTrainingManager.getInstance(this)
								.checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, jumpMode, 0, course, true, false, null, null, null);
					} else {
						// 申请开启蓝牙
						Intent openIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(openIntent, 1000);
					}
				});
	}


	/**
	 * 简介
	 */
	public final void setIntroText(String intro) {

		// intro must be non-null. A 50-character intro becomes its first 35 characters plus
		// "...全部" (40 characters), and a 10-character intro becomes 15, so the link suffix is
		// always present.
		String content = intro;
		int length = 35;
		if (content.length() > length) {
			content = content.subSequence(0, length).toString() + "...全部";
		}else{
			content += "...全部";
		}
		binding.introText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.introText.setText(buildIntroSpan(content));
	}

	/**
	 * 简介点击全部跳转到简介详情页
	 */
	public final SpannableStringBuilder buildIntroSpan(String intro) {
		SpannableStringBuilder builder = new SpannableStringBuilder(intro);
		// Start index intro.length() - 2 targets the final two characters, the "全部" suffix added
		// by setIntroText.
		StringUtils.setSpan(builder, intro.length() - 2, 2, new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (ClickUtils.isFastClick()) return;
				if (null == course) {
					ToastUtils.showLong(R.string.lesson_video_error_toast);
					return;
				}
				LessonIntroActivity.start(LessonDetailActivity.this, course);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// 颜色取消下划线
				ds.setColor(ContextCompat.getColor(LessonDetailActivity.this, R.color.color_1E90FF));
			}
		});
		return builder;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			// -1 is Activity.RESULT_OK. Both branches start again, and they differ only in the
			// seventh argument (true versus false).
			if (resultCode == -1) {
				// 用户允许打开蓝牙
				TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(LessonDetailActivity.this,
						Constants.JR_JUMP_MODE.FREE, jumpMode, 0, course, true, true, null, null, null);
			} else {
				// 用户取消打开蓝牙
				Toast.makeText(this, R.string.device_lost_tip, Toast.LENGTH_LONG).show();
				// 用户点击重试
				TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(LessonDetailActivity.this,
						Constants.JR_JUMP_MODE.FREE, jumpMode, 0, course, true, false, null, null, null);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (null != bigImageDialog) {
			bigImageDialog.release();
			bigImageDialog = null;
		}
		if (null != shareDialog) {
			shareDialog.dismissDialog();
			shareDialog = null;
		}

		// If the app's activity manager holds no MainActivity, it is started here, so closing this
		// page leads back to the main screen.
		if(AppApplication.getManager().findActivity(MainActivity.class)==null){

			MainActivity.start(this);
		}
		super.onDestroy();
	}

	/**
	 * 动学列表及放大展示
	 */
	public final void initActionList() {
		// The adapter starts empty and is filled by onCourseChanged; clicks on items reach
		// showBigImage.
		actionAdapter = new ActionListAdapter(new ArrayList<>(),
				R.layout.item_lesson_explod, 19, new ImageClickListener());
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		binding.actionList.setLayoutManager(llm);
		binding.actionList.setAdapter(actionAdapter);
	}

	/**
	 * 图片点击放大
	 */
	public class ImageClickListener {
		public void showBigImage(int position) {
			if (ClickUtils.isFastClick()) return;
			// Each click builds a new dialog over the shared covers list at the clicked position,
			// replacing the previous reference released in onDestroy.
			bigImageDialog = BigImageDialog.newInstance(covers, position);
			if (!bigImageDialog.isAdded())
				bigImageDialog.show(getSupportFragmentManager(), "bigImageDialog");
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null == intent) return;
		// Only logs the incoming id; lessonId and the shown course do not change.
		LogUtils2.info("LessonDetailActivity", "lessonId = " + intent.getIntExtra("id", 0));
	}

	/**
	 * 推荐列表
	 */
	public final void initRecommendList() {
		// The adapter starts empty and is filled by onRecommendChanged.
		recommendAdapter = new RecommendAdapter(this, new ArrayList<>(),
				R.layout.item_recomm_lesson, 19, new HomeViewModel.RecommendClickHandler());
		binding.recommendList.setLayoutManager(new LinearLayoutManager(this));
		binding.recommendList.setAdapter(recommendAdapter);
	}

	public void loadLessonDetail() {
		if (ClickUtils.isFastClick()) return;
		if (StringUtils.isEmpty(dateKey)) {
			// A null or empty date falls back to today's date, which is then kept for later calls.
			dateKey = DateUtils.formatDate(Calendar.getInstance().getTime());
		}
		viewModel.loadPlanSys(dateKey, lessonId);
	}

	public void refresh() {
		if (ClickUtils.isFastClick()) return;
		// Fast-click filtered; asks the view model to toggle the favorite state.
		viewModel.toggleFavorite();
	}

	/**
	 * 展示分享弹窗
	 */
	public void showShareDialog() {
		if (ClickUtils.isFastClick()) {
			return;
		}
		shareDialog = ShareDialog.newInstance();
		shareDialog.setShareType(0);
		// Name and info fall back to empty strings when no course has loaded yet.
		shareDialog.setShareContent("",
				viewModel.courseData.getValue() != null ? viewModel.courseData.getValue().getName() : "",
				viewModel.courseData.getValue() != null ? viewModel.courseData.getValue().getInfo() : "");
		// 不重复添加到同一个activity
		if (!shareDialog.isAdded()) {
			shareDialog.show(getSupportFragmentManager(), "shareDialog");
		}
	}


}
