/*
 * Holds direct references to the views of a home screen layout: a banner, a pull-to-refresh
 * container, a scroll view, three tabs each with an icon, title, indicator and content panel, four
 * recycler lists and a view pager. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then copies selected views into final fields. Click
 * handling is attached later through setClickProxy, which a concrete subclass must supply.
 */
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

public abstract class BaseViewBinding extends ViewDataBinding {
    /**
     * The only field that is not final; its type matches the argument of setClickProxy.
     */
    public HomeFragment mViewModel;
    public final Banner banner;
    public final ImageView secondTabIcon;
    public final ImageView thirdTabIcon;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView avatar;
    public final ImageView icon6;
    public final ImageView firstTabIcon;
    public final LinearLayout firstTabContent;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final NestedScrollView scrollView;
    public final NestedScrollView thirdTabContent;
    public final NestedScrollView secondTabContent;
    public final RecyclerView recommendRecyclerD;
    public final RecyclerView recommendRecyclerC;
    public final RecyclerView recommendRecyclerA;
    public final RecyclerView recommendRecyclerB;
    public final SmartRefreshLayout refreshLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView firstTabIndicator;
    public final TextView thirdTabIndicator;
    public final TextView secondTabIndicator;
    public final TextView firstTabTitle;
    public final TextView thirdTabTitle;
    public final TextView text8;
    public final TextView secondTabTitle;
    public final TextView text10;
    public final ViewPager2 viewPager;

    /**
     * Parameters are matched to fields by role rather than by position, so if the layout's views
     * are reordered, each assignment below must be rechecked.
     */
    public BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ConstraintLayout main, ConstraintLayout item1, ConstraintLayout item2, ConstraintLayout item3, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView image1, ImageView image2, ImageView image3, ImageView icon5, ImageView image4, ImageView icon6, ImageView icon7, LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5, NestedScrollView scrollView1, NestedScrollView scrollView2, NestedScrollView scrollView3, RecyclerView list1, RecyclerView list2, RecyclerView list3, RecyclerView list4, SmartRefreshLayout refreshLayout, TextView text1, TextView label1, TextView text2, TextView label2, TextView label3, TextView text3, TextView text4, TextView text5, TextView label4, TextView text6, TextView text7, TextView label5, TextView text8, TextView text9, TextView text10, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        // Tab icons come from out-of-order parameters: icon1 is the second tab, icon2 the third
        // and icon7 the first, while icon5 becomes avatar.
        this.secondTabIcon = icon1;
        this.thirdTabIcon = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.avatar = icon5;
        this.icon6 = icon6;
        this.firstTabIcon = icon7;
        // section1 holds the first tab's content, whereas scrollView2 and scrollView3 below hold
        // the third and second tabs' content.
        this.firstTabContent = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.scrollView = scrollView1;
        this.thirdTabContent = scrollView2;
        this.secondTabContent = scrollView3;
        // The four lists are not lettered in parameter order: list1 becomes D, list2 C, list3 A
        // and list4 B.
        this.recommendRecyclerD = list1;
        this.recommendRecyclerC = list2;
        this.recommendRecyclerA = list3;
        this.recommendRecyclerB = list4;
        this.refreshLayout = refreshLayout;
        this.text1 = text1;
        this.text2 = text2;
        // Indicators map text3, text4 and text5 to the first, third and second tabs; titles
        // likewise map text6, text7 and text9 to the first, third and second tabs.
        this.firstTabIndicator = text3;
        this.thirdTabIndicator = text4;
        this.secondTabIndicator = text5;
        this.firstTabTitle = text6;
        this.thirdTabTitle = text7;
        this.text8 = text8;
        this.secondTabTitle = text9;
        this.text10 = text10;
        this.viewPager = pager;
    }

    /**
     * Takes the object that handles clicks on this screen; the concrete subclass decides how it is
     * stored and bound.
     */
    public abstract void setClickProxy(HomeFragment viewModel);
}
