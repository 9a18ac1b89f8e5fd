/*
 * Full-screen viewer for the attachments of a moment: the moments extra supplies the images, and
 * the index extra picks the first one shown. One dot per attachment goes into a radio group with
 * ids 0 to n-1, equal to page indexes, so onPageSelected can check the page number to mark the
 * matching dot. Each page is a zoomable image loaded by Glide, and tapping it closes the activity.
 */
package com.sellevan.fitness.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import com.bumptech.glide.Glide;
import com.sellevan.fitness.R;
import com.sellevan.fitness.entities.CoverlInfo;
import com.sellevan.fitness.entities.MomentsInfo;
import com.sellevan.fitness.databinding.GalleryBinding;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.views.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    private GalleryBinding binding;
    private MomentsInfo moments;
    private int currentIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.gallery);
        // The moments extra must be present with a non-null attachment list, since the loop below
        // reads it with no check.
        moments = (MomentsInfo)getIntent().getSerializableExtra("moments");
        currentIndex = getIntent().getIntExtra("index",0);

        for(int i=0;i<moments.getAttachments().size();i++){
            RadioButton radioButton = new RadioButton(this);
            // The id equals the page index, so radioGroup.check(position) marks this dot.
            radioButton.setId(i);
            int width = (int) getResources().getDimension(R.dimen.media_item_point_dimen);
            int padding = (int) getResources().getDimension(R.dimen.media_item_point_padding);
            LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(width,width);

            radioButton.setPadding(padding,padding,padding,padding);
            radioButton.setLayoutParams(params);
            radioButton.setChecked(false);
            // The dots only show the current position and do not react to taps.
            radioButton.setClickable(false);
            radioButton.setButtonDrawable(R.drawable.media_item_control_point_selector);
            binding.radioGroup.addView(radioButton);
        }
        // index falls back to 0 when absent, so the first dot and first page are picked.
        binding.radioGroup.check(currentIndex);

        // URLs are kept in attachment order, so page i shows attachment i and matches dot i.
        List<String> urls = new ArrayList<>();
        for(CoverlInfo cover:moments.getAttachments()){
            urls.add(cover.getUrl());
        }
        GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(this,urls);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.setOnPageChangeListener(this);
        // Opens the pager at the page given by the index extra.
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtil.d("Gallery","onPageScrolled "+position+";"+positionOffset+";"+positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;

        binding.radioGroup.check(currentIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch(state){
            case ViewPager.SCROLL_STATE_DRAGGING:
                LogUtil.d("Gallery","scroll state dragging ");
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                LogUtil.d("Gallery","scroll state setting ");
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                LogUtil.d("Gallery","scroll state idle ");
                break;
        }
    }

    /**
     * Creates each page on demand from the URL list and removes its view when the pager drops that
     * page.
     */
    public class GalleryPagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> urls;
        public GalleryPagerAdapter(Context context,List<String> urls){
            this.context = context;
            this.urls = urls;
        }
        @Override
        public int getCount() {
            return urls!=null? urls.size():0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions past the list and null URLs produce no page view.
            if(null== urls || position >= urls.size()){
                return null;
            }
            String url = urls.get(position);
            if(url==null){
                return null;
            }
            ZoomImageView imageView = new ZoomImageView(context);
            // Black fills the space around the image, which is fitted inside the page.
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            imageView.setLayoutParams(lp);

            Glide.with(context).load(url).fitCenter().error(R.mipmap.header_rectangle_big)
                    .into(imageView);

            imageView.setTag(R.id.list_data,position);
            // Tapping the image calls onClick, which finishes the activity.
            imageView.setOnClickListener(GalleryActivity.this);
            ((ViewPager)container).addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            if(object!=null && urls!=null){
                Integer position = (Integer)((ImageView)object).getTag(R.id.list_data);
                if(position!=null){
                    for(int i=0;i< urls.size();i++){
                        if(position.equals(urls.get(i))){
                            return i;
                        }
                    }
                }
            }
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A page that got no view has nothing to remove.
            if(null==object){
                return;
            }
            // Removes only the exact view passed in, found by identity among the container's
            // children.
            int count = container.getChildCount();
            for(int idx=0;idx<count;idx++){
                View view = container.getChildAt(idx);
                if(view == object){
                    container.removeView(view);
                    break;
                }
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void startUpdate(ViewGroup container) {

        }

        @Override
        public void finishUpdate(ViewGroup container) {

        }

        @Override
        public Parcelable saveState() {
            // No state is saved, so the pager has nothing to restore.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
