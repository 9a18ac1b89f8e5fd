/*
 * Shows the intro page for a course passed as a Serializable intent extra, exposing the course and
 * a page title as LiveData for the layout binding. The title follows the course type: 1 normal, 2
 * warm-up, 3 program, 4 special, 5 VIP, and any other type the recommend string. A missing extra
 * leaves both values unset.
 */
package com.sellevan.fitness.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import unnamed.LessonIntroBinding;

/**
 * 课程简介页
 */
public class LessonIntroActivity extends BaseActivity<LessonIntroBinding, LessonViewModel> {

	/**
	 * 课程
	 */
	public MutableLiveData<CourseInfo> courseInfo = new MutableLiveData<>();

	/**
	 * 标题
	 */
	public MutableLiveData<String> title = new MutableLiveData<>();

	/**
	 * 打开简介详情页
	 * @param context 上下文
	 * @param courseInfo 课程
	 */
	public static void start(Context context, CourseInfo courseInfo) {
		Intent intent = new Intent(context, LessonIntroActivity.class);
		// initView reads this back with getSerializableExtra under the same key.
		intent.putExtra("COURSE_INFO_KEY", courseInfo);
		context.startActivity(intent);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_intro;
	}

	@Override
	public LessonViewModel createViewModel() {
		return new LessonViewModel();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		binding.setActivity(this);
		// 数据初始化
		this.courseInfo.setValue((CourseInfo) getIntent().getSerializableExtra("COURSE_INFO_KEY"));
		if (null == this.courseInfo.getValue()) return;
		// 标题初始化
		int type = this.courseInfo.getValue().getType();
		// E.g. type 3 shows the program title and type 6 falls through to the recommend title.
		title.setValue(1 == type ?
				getString(R.string.normal_lesson) : 2== type ?
				getString(R.string.warm_up_lesson) : 3==type ?
				getString(R.string.program):4==type?
				getString(R.string.lesson_type_special)	:5== type? getString(R.string.vip):getString(R.string.lesson_recommend));
	}

}
