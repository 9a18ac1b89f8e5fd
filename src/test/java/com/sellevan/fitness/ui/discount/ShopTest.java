/*
 * Drives the discount tab, the goods search and a goods detail page against the test backend after
 * a login. Each test publishes goods with a name, a category number and a link before MainActivity
 * is built, so the first loads already see them. The tests then poll with waitFor until adapters
 * and rows catch up with the background loads. later() spaces out taps that would otherwise fall
 * inside the fast-click window and be ignored.
 */
package com.sellevan.fitness.ui.discount;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.ActivityGoodsDetailBinding;
import unnamed.HomeFragment;
import unnamed.ShareDialog;
import unnamed.ThirdTabFragment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        // Clears the fast-click guard so the first tap of this test counts.
        resetTapGuard();
        backend.logIn("13800000001");
        // The permission is granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Only the main looper's clock moves forward here; background threads are not waited for.
     */
    private static void later() {
        // a person's next tap comes after the fast-click window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Index 2 is the discount tab. Idling after select lets the pager create and attach the
     * fragment before main.fragments.get(2) is cast.
     */
    private ThirdTabFragment openDiscountTab(MainActivity main) {
        main.binding.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (ThirdTabFragment) main.fragments.get(2);
    }

    /**
     * Adapters hand out plain objects, so each one is cast to RecommDTO to read its name. Any
     * other item type fails here with ClassCastException.
     */
    private static String name(Object goods) {
        return ((HomeRecommendBean.RecommDTO) goods).getName();
    }

    /** A goods row's cover, its first view, holds the picture the stand-in answered for it. */
    private static boolean showsItsCover(RecyclerView list) {
        // Returns false on an empty list. The first row's first child is cast to ImageView, so a
        // row with another layout throws rather than returning false.
        return list.getChildCount() > 0 && ((ImageView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getDrawable() != null;
    }

    @Test
    public void theDiscountTabShowsTheGoodsOfEachCategoryAndOpensOne() throws Exception {
        // Two goods are in category 0 and one is in category 2. The tab opens on category 0 and
        // lists two rows, with the mat first.
        backend.server.shop.publishGoods("Trampoline mat", 0, "http://shop.example/mat");
        backend.server.shop.publishGoods("Safety net", 0, "http://shop.example/net");
        int shoes = backend.server.shop.publishGoods("Jump shoes", 2, "http://shop.example/shoes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThirdTabFragment tab = openDiscountTab(main);
        waitFor(() -> tab.goodsAdapter.getItemCount() == 2);
        assertEquals("Trampoline mat", name(tab.goodsAdapter.getList().get(0)));

        // btnHealth switches the list to category 2, whose only goods is the shoes.
        tab.binding.btnHealth.performClick();
        waitFor(() -> tab.goodsAdapter.getItemCount() == 1);
        assertEquals("Jump shoes", name(tab.goodsAdapter.getList().get(0)));

        RecyclerView list = tab.binding.rvDiscountPlans;
        // The adapter count changes before the RecyclerView lays out rows, so the test waits for
        // the row and then for its cover before the click.
        waitFor(() -> list.getChildCount() == 1);
        waitFor(() -> showsItsCover(list));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The opened page gets the whole item under GOODS_KEY. Its content must be the id that
        // publishGoods returned for the shoes.
        assertEquals(Integer.valueOf(shoes), ((HomeRecommendBean.RecommDTO) next.getSerializableExtra("GOODS_KEY")).getContent());
    }

    @Test
    public void aSearchFindsTheGoodsNamedByWhatIsTyped() throws Exception {
        backend.server.shop.publishGoods("Trampoline mat", 0, "http://shop.example/mat");
        // Each goods is in its own category, so the single hit below comes from matching the name,
        // not from the category.
        backend.server.shop.publishGoods("Safety net", 1, "http://shop.example/net");
        backend.server.shop.publishGoods("Jump shoes", 2, "http://shop.example/shoes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDiscountTab(main).binding.btnPrevious.performClick();
        DiscountSearchActivity search = next(main, DiscountSearchActivity.class);

        // Typed in capitals, "NET" still finds "Safety net", so the search ignores case.
        search.binding.responseSearchInput.setText("NET");
        search.binding.submit.performClick();
        waitFor(() -> search.imageAdapter.getItemCount() == 1);
        assertEquals("Safety net", name(search.imageAdapter.getList().get(0)));
        assertEquals(View.VISIBLE, search.binding.goodsRecyclerView.getVisibility());
        waitFor(() -> showsItsCover(search.binding.goodsRecyclerView));

        // Without this pause the second submit would fall inside the fast-click window and be
        // dropped, and the count would stay at 1.
        later();
        search.binding.responseSearchInput.setText("bike");
        search.binding.submit.performClick();
        // "bike" matches no name, so the list empties to zero rows.
        waitFor(() -> search.imageAdapter.getItemCount() == 0);
    }

    @Test
    public void aGoodsRecommendationOpensItsDetailWithLinkAndShare() throws Exception {
        // The goods has three pictures, which the detail page shows as three rows.
        int mat = backend.server.shop.publishGoods("Trampoline mat", 0, "http://shop.example/mat", "cover/mat-1.png", "cover/mat-2.png", "cover/mat-3.png");
        // A type-3 recommendation, whose content is the goods id, opens GoodsDetailActivity. The
        // type-0 one in MainActivityTest opens a lesson instead.
        backend.server.publishRecommend("side/recomm1", 3, mat, "Trampoline mat", "http://shop.example/mat");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The recommendation list sits under the home page's second tab title, so that title is
        // clicked first.
        home.binding.secondTabTitle.performClick();
        RecyclerView list = home.binding.recommendRecyclerA;
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);

        // the three detail pictures, each from the stand-in into its row, seen as the list is scrolled
        RecyclerView pictures = detail.binding.recyclerView;
        waitFor(() -> detail.detailAdapter.getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            // row is a copy of i because the lambda needs an effectively final value. Each row is
            // scrolled to first because RecyclerView binds only rows near the viewport.
            int row = i;
            pictures.scrollToPosition(row);
            waitFor(() -> {
                RecyclerView.ViewHolder shown = pictures.findViewHolderForAdapterPosition(row);
                return shown != null && ((ImageView) shown.itemView.findViewById(R.id.iv_goods)).getDrawable() != null;
            });
        }

        later();
        ((ActivityGoodsDetailBinding) detail.binding).linkText.performClick();
        Intent outside = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        // The link leaves the app as an ACTION_VIEW intent with the goods link as its data.
        assertEquals("http://shop.example/mat", outside.getDataString());

        later();
        detail.binding.titleBar.shareButton.performClick();
        // Idling lets the fragment transaction commit, so the dialog can be found by its
        // "shareDialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("shareDialog") instanceof ShareDialog);
    }
}
