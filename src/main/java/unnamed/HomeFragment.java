/*
 * Builds a home screen from a banner, a three-page ViewPager2 of tab fragments, four
 * recommendation lists and a pull-to-refresh layout. initView creates the adapters and then
 * observes three LiveData sources. It asks the view model for each feed twice, first with
 * CacheStrategy.ONLY_CACHE and then with NETWORK_SUCCESS_WRITE_CACHE. Each data callback ends the
 * refresh state. The list callbacks keep the full lists in recommendList1 to recommendList4 but
 * show at most three items each. Tab taps and selectPage move the pager or switch which of three
 * content blocks is visible, and a pull refresh reloads the data for the visible block plus the
 * banner feed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.home.RecomListActivity;
import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.MessagesActivity;
import com.sellevan.fitness.viewmodel.HomeViewModel;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<BaseViewBinding, HomeViewModel> {

    /**
     * Updated by onPageSelected and by the tab tap handlers; pull refresh on the first block and
     * the height sync both read it.
     */
    public BaseFragment currentFragment;
    /**
     * Filled once in initViewPager with the page fragments in pager order, so pager position i is
     * fragments.get(i).
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public ViewPager2.OnPageChangeCallback pageChangeListener;

    public RecommendAdapter bannerAdapter;
    /**
     * A and B show recomm1 and recomm2 of the side feed, while C and D show those of the middle
     * feed; each holds at most three items.
     */
    public RecommendAdapter courseAdapterA;
    public RecommendAdapter courseAdapterB;
    public RecommendAdapter courseAdapterC;
    public RecommendAdapter courseAdapterD;

    /**
     * Full lists behind adapters A to D, kept so that openRecommendList can pass every item and
     * not just the three shown.
     */
    public List<HomeRecommendBean.RecommDTO> recommendList1 = new ArrayList<>();
    public List<HomeRecommendBean.RecommDTO> recommendList2 = new ArrayList<>();
    public List<HomeRecommendBean.RecommDTO> recommendList3 = new ArrayList<>();
    public List<HomeRecommendBean.RecommDTO> recommendList4 = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public HomeViewModel createViewModel() {
        return new HomeViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatisticsUtils.trackEvent("02", "", "view");
        binding.setClickProxy(this);

        // Adapters are built before any observer is registered, because the data callbacks call
        // setData on them directly.
        initBanner();

        initViewPager();

        initRecommRecyclerA();
        initRecommRecyclerB();
        initRecommRecyclerC();
        initRecommRecyclerD();

        setupRefreshListener();

        // Reloads the avatar each time user info changes; the same default drawable shows while
        // loading and on failure.
        UserInfoLiveData.getInstance().observe(activity, it -> Glide.with(activity)
                .load(it.getAvatarUrl())
                .circleCrop()
                .placeholder(R.drawable.default_portraid)
                .error(R.drawable.default_portraid)
                .into(binding.avatar)
        );

        // observe live data
        RecommendRepository.getInstance().observe(activity, this::onBannerDataChanged);
        // Observers use the activity as lifecycle owner, so they stay active for the activity's
        // lifetime rather than this fragment view's.
        viewModel.recommendSide.observe(activity, this::updateFirstRecommendLists);
        viewModel.recommendMiddle.observe(activity, this::updateSecondRecommendLists);
        // request data
        viewModel.loadAndCacheRecommend(CacheStrategy.ONLY_CACHE);
        // The cache-only and network requests for one feed can both deliver to the same observer,
        // so a list may be set twice.
        viewModel.loadAndCacheRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        viewModel.loadSideRecommend(CacheStrategy.ONLY_CACHE);
        viewModel.loadSideRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        viewModel.loadMiddleRecommend(CacheStrategy.ONLY_CACHE);
        viewModel.loadMiddleRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);

        // Starts with only the first content block visible; this also scrolls the screen to the
        // top.
        updateTabSelection(0);
    }

    /**
     * Holds the count from each non-null banner result.
     */
    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    public final void onBannerDataChanged(HomeRecommendBean homeRecommendBean) {
        // Ends the refresh before the null check, so a null result still stops the refresh state.
        binding.refreshLayout.finishRefresh();
        if (null == homeRecommendBean)
            return;

        countLiveData.setValue(homeRecommendBean.getCount());

        if (!CollectionUtils.isEmpty(homeRecommendBean.getRecomm1())) {
            bannerAdapter.setData(homeRecommendBean.getRecomm1());

        } else bannerAdapter.setData(null);
    }

    public final void updateSecondRecommendLists(HomeRecommendBean homeRecommendBean) {
        binding.refreshLayout.finishRefresh();
        if (null == homeRecommendBean)
            return;

        // Shows the first three items only: the loop adds index 0, 1 and 2 and breaks after adding
        // 2. A list of 5 yields items 0 to 2, and a list of 2 yields both.
        recommendList3 = homeRecommendBean.getRecomm1();
        if (!CollectionUtils.isEmpty(recommendList3)) {
            List<HomeRecommendBean.RecommDTO> list = new ArrayList<>();
            for (int i = 0; i < recommendList3.size(); i++) {
                list.add(recommendList3.get(i));
                if (i == 2)
                    break;
            }
            courseAdapterC.setData(list);

        } else courseAdapterC.setData(null);

        // When recomm2 is empty, D keeps the items it had before and only recommendList4 is
        // replaced.
        recommendList4 = homeRecommendBean.getRecomm2();
        if (!CollectionUtils.isEmpty(recommendList4)) {
            List<HomeRecommendBean.RecommDTO> list = new ArrayList<>();
            for (int i = 0; i < recommendList4.size(); i++) {
                list.add(recommendList4.get(i));
                if (i == 2)
                    break;
            }
            courseAdapterD.setData(list);
        }
    }

    public final void updateFirstRecommendLists(HomeRecommendBean homeRecommendBean) {
        binding.refreshLayout.finishRefresh();
        if (null == homeRecommendBean)
            return;

        // Same three-item cut as updateSecondRecommendLists, applied to the side feed for adapters
        // A and B.
        recommendList1 = homeRecommendBean.getRecomm1();
        if (!CollectionUtils.isEmpty(recommendList1)) {
            List<HomeRecommendBean.RecommDTO> list = new ArrayList<>();
            for (int i = 0; i < recommendList1.size(); i++) {
                list.add(recommendList1.get(i));
                if (i == 2)
                    break;
            }
            courseAdapterA.setData(list);

        } else courseAdapterA.setData(null);

        recommendList2 = homeRecommendBean.getRecomm2();
        if (!CollectionUtils.isEmpty(recommendList2)) {
            List<HomeRecommendBean.RecommDTO> list = new ArrayList<>();
            for (int i = 0; i < recommendList2.size(); i++) {
                list.add(recommendList2.get(i));
                if (i == 2)
                    break;
            }
            courseAdapterB.setData(list);
        }
    }

    public final void setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The branch follows whichever content block updateTabSelection left visible; the
            // first block hands the refresh layout to the current pager fragment.
            if (binding.firstTabContent.getVisibility() == View.VISIBLE)
                currentFragment.onRefresh(binding.refreshLayout);

            else if (binding.secondTabContent.getVisibility() == View.VISIBLE)
                viewModel.loadSideRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);

            else if (binding.thirdTabContent.getVisibility() == View.VISIBLE)
                viewModel.loadMiddleRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);

            // Runs after every branch, so each pull reloads the banner feed, and its callback ends
            // the refresh.
            viewModel.loadAndCacheRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        });
    }

    public final void initRecommRecyclerD() {
        courseAdapterD = new RecommendAdapter(
                activity,
                new ArrayList<>(),
                R.layout.item_home_recommend,
                BR.bean,
                new HomeViewModel.RecommendClickHandler("0203", "020302"));
        binding.recommendRecyclerD.setLayoutManager(new LinearLayoutManager(activity));
        binding.recommendRecyclerD.setAdapter(courseAdapterD);
    }

    public final void initRecommRecyclerC() {
        courseAdapterC = new RecommendAdapter(
                activity,
                new ArrayList<>(),
                R.layout.item_home_recommend,
                BR.bean,
                new HomeViewModel.RecommendClickHandler("0203", "020301"));
        binding.recommendRecyclerC.setLayoutManager(new LinearLayoutManager(activity));
        binding.recommendRecyclerC.setAdapter(courseAdapterC);
    }

    public final void initBanner() {
        // indicator
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the indicator 25dp above the bottom edge and centred horizontally; dp2px converts
        // that to pixels for this activity.
        param.bottomMargin = DimenUtils.dp2px(activity, 25);
        IndicatorView indicatorView = new IndicatorView(activity);
        indicatorView.r(4)
                .q(3)
                .t(-3.5F)
                .p(ContextCompat.getColor(activity, R.color.cff0000))
                .s(ContextCompat.getColor(activity, R.color.white))
                .v(param).u(2);
        // adapter
        bannerAdapter = new RecommendAdapter(
                activity, new ArrayList<>(),
                R.layout.item_home_banner_entry,
                BR.bean,
                new HomeViewModel.RecommendClickHandler("02", "0204"));
        // banner
        Banner banner = binding.banner;
        banner.x(4500)
                .z(indicatorView)
                .setAdapter(bannerAdapter);
    }

    public final void initRecommRecyclerA() {
        // Each list adapter starts with an empty list and a vertical LinearLayoutManager, and the
        // observers fill it later.
        courseAdapterA = new RecommendAdapter(
                activity, new ArrayList<>(),
                R.layout.item_home_recommend,
                BR.bean,
                new HomeViewModel.RecommendClickHandler("0202", "020201"));
        binding.recommendRecyclerA.setLayoutManager(new LinearLayoutManager(activity));
        binding.recommendRecyclerA.setAdapter(courseAdapterA);
    }

    public final void initRecommRecyclerB() {
        courseAdapterB = new RecommendAdapter(
                activity,
                new ArrayList<>(),
                R.layout.item_home_recommend,
                BR.bean,
                new HomeViewModel.RecommendClickHandler("0202", "020203"));
        binding.recommendRecyclerB.setLayoutManager(new LinearLayoutManager(activity));
        binding.recommendRecyclerB.setAdapter(courseAdapterB);
    }

    public final void initViewPager() {
        // init data
        fragments.add(FirstTabFragment.newInstance());
        fragments.add(SecondTabFragment.newInstance());
        fragments.add(ThirdTabFragment.newInstance());

        // The adapter is given the same list, so pager positions 0, 1 and 2 show FirstTab,
        // SecondTab and ThirdTab fragments.
        HomePagerAdapter adapter = new HomePagerAdapter(activity, fragments);
        binding.viewPager.setAdapter(adapter);

        pageChangeListener = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFragment in step with swipes as well as with tab taps.
                currentFragment = fragments.get(position);

                // Each icon uses its _a drawable when its page is selected and _b otherwise; for
                // example, position 1 gives tab01_b, tab02_a and tab03_b.
                binding.firstTabIcon.setImageDrawable(
                        ContextCompat.getDrawable(activity, position == 0
                                ? R.drawable.home_tab01_a
                                : R.drawable.home_tab01_b));

                binding.secondTabIcon.setImageDrawable(
                        ContextCompat.getDrawable(activity, (1 == position
                                ? R.drawable.home_tab02_a
                                : R.drawable.home_tab02_b)));

                binding.thirdTabIcon.setImageDrawable(
                        ContextCompat.getDrawable(activity, (2 == position
                                ? R.drawable.home_tab03_a
                                : R.drawable.home_tab03_b)));

                if (null != currentFragment)
                    syncPagerHeight(currentFragment.getView(), binding.viewPager);
            }
        };

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        // Runs after every layout pass of the pager, so its height follows size changes inside the
        // current page.
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(() -> syncPagerHeight(currentFragment.getView(), binding.viewPager));
        binding.viewPager.setUserInputEnabled(true);
    }

    /**
     * Measures the page at its current width with unbounded height to get its full content height,
     * then sizes the pager to match. The work is posted so that it runs after the view has a
     * laid-out width. Layout params are set only when the height differs, which stops the global
     * layout listener from requesting a new layout on every pass.
     */
    public void syncPagerHeight(View view, ViewPager2 viewPager2) {
        if (view == null) return;
        view.post(() -> {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (viewPager2.getLayoutParams().height != view.getMeasuredHeight()) {
                ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
                layoutParams.height = view.getMeasuredHeight();
                viewPager2.setLayoutParams(layoutParams);
            }
        });
    }

    public void selectFirstTab() {
        // Repeated fast taps are ignored; only the first tab's handler records tracking events.
        if (ClickUtils.isFastClick())
            return;

        StatisticsUtils.trackEvent("0201", "020101", "click");
        StatisticsUtils.trackEvent("0201", "020101", "view");

        binding.viewPager.setCurrentItem(0);
        // Also set directly, because ViewPager2 does not call onPageSelected when the pager is
        // already on that item.
        currentFragment = fragments.get(0);
    }

    public void selectSecondTab() {
        if (ClickUtils.isFastClick())
            return;

        binding.viewPager.setCurrentItem(1);
        currentFragment = fragments.get(1);
    }

    public void selectThirdTab() {
        if (ClickUtils.isFastClick())
            return;

        binding.viewPager.setCurrentItem(2);
        currentFragment = fragments.get(2);
    }

    public void openMessages() {
        if (ClickUtils.isFastClick())
            return;
        MessagesActivity.start(activity);
    }

    public void openRecommendList(int index) {
        if (ClickUtils.isFastClick())
            return;

        // Index 0, 1 and 2 pick recommendList1, 2 and 3; any other value picks recommendList4.
        RecomListActivity.start(activity, 0,
                0 == index ? recommendList1 : (1 == index ? recommendList2 : (2 == index ? recommendList3 : recommendList4)));
    }

    public void openMainOrLogin() {
        if (ClickUtils.isFastClick())
            return;

        // A logged-in user is switched to tab 3, sub-position 0, of the running MainActivity;
        // anyone else is sent to login.
        if (DeviceUtils.isLoggedIn()) {
            MainActivity activity = (MainActivity) AppApplication.getManager().findActivity(MainActivity.class);
            activity.selectTab(3, 0);
        } else LoginActivity.start(activity);
    }

    /**
     * Marks title checkedId as selected at 18sp, shows its indicator and content block, and sets
     * the other two to 16sp and hidden; a value outside 0 to 2 hides all three blocks. The null
     * binding check lets callers use it before the view exists.
     */
    public void updateTabSelection(int checkedId) {
        if (binding == null)
            return;

        binding.firstTabTitle.setSelected(checkedId == 0);
        binding.firstTabTitle.setTextSize((checkedId == 0) ? 18 : 16);
        binding.firstTabIndicator.setVisibility((checkedId == 0) ? View.VISIBLE : View.GONE);
        binding.firstTabContent.setVisibility((checkedId == 0) ? View.VISIBLE : View.GONE);

        binding.secondTabTitle.setSelected(1 == checkedId);
        binding.secondTabTitle.setTextSize((1 == checkedId) ? 18 : 16);
        binding.secondTabIndicator.setVisibility((1 == checkedId) ? View.VISIBLE : View.GONE);
        binding.secondTabContent.setVisibility((1 == checkedId) ? View.VISIBLE : View.GONE);

        binding.thirdTabTitle.setSelected(2 == checkedId);
        binding.thirdTabTitle.setTextSize((2 == checkedId) ? 18 : 16);
        binding.thirdTabIndicator.setVisibility((2 == checkedId) ? View.VISIBLE : View.GONE);
        binding.thirdTabContent.setVisibility(2 == checkedId ? View.VISIBLE : View.GONE);

        // Resets the scroll so that the top of the newly shown block is in view.
        binding.scrollView.scrollTo(0, 0);
    }

    public void showMessageToast() {
        ToastUtils.showLong(R.string.home_coming_soon);
    }

    public void selectPage(int homeTabIndex, int homeSubTabPosition) {
        // Only tab indices 0 to 2 act. For tab 0 the pager moves to the sub-position when it is in
        // 0 to 3 and differs from the current item; for example, selectPage(0, 2) shows
        // ThirdTabFragment.
        if (homeTabIndex >= 0 && 2 >= homeTabIndex) {
            updateTabSelection(homeTabIndex);

            if (0 == homeTabIndex) {
                if (0 <= homeSubTabPosition && 3 >= homeSubTabPosition)
                    if (binding.viewPager.getCurrentItem() != homeSubTabPosition)
                        binding.viewPager.setCurrentItem(homeSubTabPosition);
            }
        }
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Skips reloading when no view model exists yet.
        if (viewModel == null)
            return;

        // Unlike the pull handler, this refreshes every pager fragment and reloads all three
        // feeds, not only the visible one.
        for (int i = 0; i < fragments.size(); i++)
            fragments.get(i).onRefresh(binding.refreshLayout);

        viewModel.loadAndCacheRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        viewModel.loadSideRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        viewModel.loadMiddleRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
    }

    @Override
    public void onDestroy() {
        // Removes the page callback before the base teardown, so the pager no longer refers to
        // this fragment's listener.
        if (null != pageChangeListener)
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }
}
