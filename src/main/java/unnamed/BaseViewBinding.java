package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds final references to views passed in at construction; mViewModel is the only field that
 * changes later.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
    public HomeFragment mViewModel;
    public final Banner banner;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final NestedScrollView scrollView1;
    public final NestedScrollView scrollView2;
    public final NestedScrollView scrollView3;
    public final RecyclerView list1;
    public final RecyclerView list2;
    public final RecyclerView list3;
    public final RecyclerView list4;
    public final SmartRefreshLayout refreshLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView text10;
    public final ViewPager2 pager;

    /**
     * Arguments are positional and many share a type, so swapping two ImageView, TextView or
     * LinearLayout arguments still compiles but binds the wrong view. Several ConstraintLayout,
     * ImageView and TextView arguments have no matching field. The call site and this list must
     * change together.
     */
    public BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ConstraintLayout main, ConstraintLayout item1, ConstraintLayout item2, ConstraintLayout item3, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView image1, ImageView image2, ImageView image3, ImageView icon5, ImageView image4, ImageView icon6, ImageView icon7, LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5, NestedScrollView scrollView1, NestedScrollView scrollView2, NestedScrollView scrollView3, RecyclerView list1, RecyclerView list2, RecyclerView list3, RecyclerView list4, SmartRefreshLayout refreshLayout, TextView text1, TextView label1, TextView text2, TextView label2, TextView label3, TextView text3, TextView text4, TextView text5, TextView label4, TextView text6, TextView text7, TextView label5, TextView text8, TextView text9, TextView text10, ViewPager2 pager) {
        // Runs before the field assignments, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.scrollView1 = scrollView1;
        this.scrollView2 = scrollView2;
        this.scrollView3 = scrollView3;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.refreshLayout = refreshLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.pager = pager;
    }

    /**
     * Subclasses implement how the view model is bound.
     */
    public abstract void bindViewModel(HomeFragment viewModel);
}
