/*
 * First-launch guide with three inflated pages in a view pager and a row of dots, one per page,
 * whose ids match page indexes. Moving to the last page hides the dots, and moving back shows
 * them. The start button, handled in onButton, clears the first-launch flag and then opens the
 * main screen when registration is complete or the login screen otherwise, and closes the guide in
 * both cases.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.GuideBinding;
import com.sellevan.fitness.utils.UserUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private GuideBinding binding;

    /**
     * Pages are built once in onCreate; the adapter adds and removes these same views, so the
     * pager never inflates a page again.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    private View page1View;
    private View page2View;
    private View page3View;

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for this position; instantiateItem returns that same view as
            // the page key, which isViewFromObject matches by identity.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GuideBinding) DataBindingUtil.setContentView(this, R.layout.guide);

        page1View = getLayoutInflater().inflate(R.layout.guide_page01, null);
        page2View = getLayoutInflater().inflate(R.layout.guide_page02, null);
        page3View = getLayoutInflater().inflate(R.layout.guide_page03, null);

        // Clearing first leaves exactly the three pages added below.
        pageViews.clear();
        pageViews.add(page1View);
        pageViews.add(page2View);
        pageViews.add(page3View);

        for(int i=0; i< pageViews.size();i++){
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            int width = (int) getResources().getDimension(R.dimen.media_item_point_dimen);
            int padding = (int) getResources().getDimension(R.dimen.media_item_point_padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width);

            radioButton.setPadding(padding,padding,padding,padding);
            radioButton.setLayoutParams(params);
            radioButton.setChecked(false);
            radioButton.setClickable(false);
            radioButton.setButtonDrawable(R.drawable.media_item_control_point_selector);
            binding.radioGroup.addView(radioButton);
        }
        // The first dot is checked to match the pager's first page.
        binding.radioGroup.check(0);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // With three pages the dots are hidden on index 2 and shown on 0 and 1.
        if(i==pageViews.size()-1){
            binding.radioGroup.setVisibility(View.GONE);
        }else{
            binding.radioGroup.setVisibility(View.VISIBLE);
        }
        binding.radioGroup.check(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Taps from any view other than the start button are ignored.
     */
    public void onButton(View v){
        if(v==null){
            return;
        }

        if(v.getId() == R.id.start){
            // The first-launch flag is cleared before the launch state is read and the next screen
            // chosen.
            UserUtils.setFirstLaunch(this, false);
            AppConfig.LaunchState launchState = UserUtils.getLaunchState(this);
            if(launchState == AppConfig.LaunchState.REG_OK){
                bluetoothListenerRegistry.openMain();
            }else{
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            }
            
            // Finishing on both paths keeps Back from returning to the guide.
            this.finish();
        }
    }
}
