/*
 * Drives the campaign screens under Robolectric against the backend rule's server. Campaigns are
 * published and entered on that server, then reached as a user would reach them: through the home
 * feed, through a campaign page's JavaScript bridge, or through the user's own competition and
 * medal screens. Each test logs in first. The helpers publish a recommendation, open the home
 * screen, tap the feed row and return the campaign page's web view, checking on the way which URL
 * it loaded. Results are read back from adapters, bindings, started intents and dialogs, with a
 * wait wherever the data comes from the server.
 */
package com.sellevan.fitness.ui.act;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.ActivityMedalsBean;
import com.sellevan.fitness.bean.CompetitionRankBean;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.UserCompetitionBean;
import com.sellevan.fitness.ui.competition.CompetitionRankActivity;
import com.sellevan.fitness.ui.competition.CompetitionMedalsActivity;
import com.sellevan.fitness.ui.competition.UserCompetitionActivity;
import com.sellevan.fitness.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ActivityComptitionRankBinding;
import unnamed.HomeFragment;
import unnamed.RankBindingBase;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before each test. It clears the tap guard so that taps left over from an earlier test
     * have no effect, logs in one mobile number, and grants the phone-state permission to the
     * application.
     */
    @Before
    public void logIn() throws Exception {
        resetTapGuard();
        backend.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Opens the campaign from the home feed as a user does and returns its page's web view. */
    private WebView openFromHomeFeed(int id, String name) throws Exception {
        // The link is the backend's own page for the campaign, so the shared checks in
        // openLinkFromHomeFeed apply first, and then the token check that follows.
        WebView web = openLinkFromHomeFeed(id, name, backend.server.campaigns.pageUrl(id));
        // the backend's own page is told who is viewing it
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&SSToken=" + SpUtils.getString("ACCESS_TOKEN")));
        return web;
    }

    /**
     * Publishes a single recommendation carrying the given link and opens a fresh MainActivity. It
     * selects the home fragment's second tab, taps the only row and returns the web view of the
     * ActDetailActivity that the tap started. Every link, whether on the backend or not, must be
     * loaded with "?userId=" appended.
     */
    private WebView openLinkFromHomeFeed(int id, String name, String link) throws Exception {
        backend.server.publishRecommend("side/recomm1", 2, id, name, link);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        home.binding.secondTabTitle.performClick();
        RecyclerView list = home.binding.recommendRecyclerA;
        // The list must hold exactly one row. Each test publishes only one recommendation, so one
        // row means the feed has loaded.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ActDetailActivity page = next(main, ActDetailActivity.class);
        // The web view is not a direct child of webContainer. It sits inside a FrameLayout that is
        // the container's first child.
        WebView web = (WebView) ((FrameLayout) page.binding.webContainer.getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(link + "?userId="));
        return web;
    }

    @Test
    public void aCampaignPageOffTheBackendIsNotGivenTheAccessToken() throws Exception {
        // The link points away from the backend, so the loaded URL is checked only for the userId
        // prefix, and then for the absence of the token.
        WebView web = openLinkFromHomeFeed(7, "Partner bounce", "https://partner.example/bounce");
        assertEquals(-1, shadowOf(web).getLastLoadedUrl().indexOf("SSToken"));
    }

    @Test
    public void aCampaignFromTheHomeFeedShowsItsRanking() throws Exception {
        // The 1 given here is the same value the test later passes as the last argument of
        // jsCallRankList.
        int id = backend.server.campaigns.publishCampaign("Spring bounce", 1);
        backend.server.campaigns.enter("13800000002", id, 120, 60);
        backend.server.campaigns.enter("13800000003", id, 150, 60);
        WebView web = openFromHomeFeed(id, "Spring bounce");

        // the page's ranking button
        ((ActDetailActivity.JsBridge) shadowOf(web).getJavascriptInterface("rankList"))
                .jsCallRankList(String.valueOf(id), "Spring bounce", false, 1);
        // The bridge starts the next screen from the page's activity, which is the web view's
        // context, so the started intent is read from that activity's shadow.
        Intent next = shadowOf((ActDetailActivity) web.getContext()).getNextStartedActivity();
        assertEquals(CompetitionRankActivity.class.getName(), next.getComponent().getClassName());
        // The rank screen is built from the very intent the bridge produced, so the id and name
        // reach it only through that intent's extras.
        CompetitionRankActivity rank = Robolectric.buildActivity(CompetitionRankActivity.class, next).setup().get();
        // Of the two entries on the server, the assertions below expect user0003 at rank one.
        waitFor(() -> rank.rankAdapter.getItemCount() == 2);
        CompetitionRankBean.RankDTO first = (CompetitionRankBean.RankDTO) rank.rankAdapter.getList().get(0);
        assertEquals("user0003", first.getNickName());
        assertEquals(1, first.getRank());
        ActivityComptitionRankBinding screen = (ActivityComptitionRankBinding) rank.binding;
        assertEquals("Spring bounce", screen.actNameText.getText().toString());

        // A second of main-looper time passes before the notice tap. The tap must then show the
        // screen's own rankingNoticeDialog as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.noticeText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(rank.rankingNoticeDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingTheLikeOfARankedEntryCountsIt() throws Exception {
        int id = backend.server.campaigns.publishCampaign("Spring bounce", 1);
        backend.server.campaigns.enter("13800000002", id, 120, 60);
        // Skips the campaign page and builds the rank screen directly. The campaign id goes in as
        // a string under ACT_ID_KEY and the group type as an int under GROUP_TYPE_KEY, the same
        // keys that the bridge's intent carries.
        CompetitionRankActivity rank = Robolectric.buildActivity(CompetitionRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompetitionRankActivity.class)
                        .putExtra("ACT_ID_KEY", String.valueOf(id)).putExtra("GROUP_TYPE_KEY", 1)).setup().get();
        RecyclerView list = rank.binding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        // Reads the data binding attached to the first row's view, so the like image and the count
        // text are the row's own views.
        RankBindingBase row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("0", row.likeCountText.getText().toString());

        row.likeImage.performClick();
        // The count goes from "0" to "1" only after the like has gone to the server and come back,
        // hence the wait.
        waitFor(() -> "1".equals(row.likeCountText.getText().toString()));
    }

    @Test
    public void moreCampaignsReturnsToTheHomePage() throws Exception {
        int id = backend.server.campaigns.publishCampaign("Spring bounce", 1);
        WebView web = openFromHomeFeed(id, "Spring bounce");
        ActDetailActivity page = (ActDetailActivity) web.getContext();
        // The MainActivity that openFromHomeFeed created is looked up through the application's
        // activity manager, because the helper does not return it.
        MainActivity main = (MainActivity) AppApplication.getManager().getActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Moves the home fragment to its first page. The selected second tab asserted below can
        // then have been set only by jsCallMoreActs.
        home.selectPage(0, 0);

        ((ActDetailActivity.JsBridge) shadowOf(web).getJavascriptInterface("moreActs")).jsCallMoreActs();
        assertTrue(page.isFinishing());
        assertTrue(home.binding.secondTabTitle.isSelected());
    }

    @Test
    public void aCompetitionEntryAppearsUnderTheUsersCompetitions() throws Exception {
        // This campaign is published but never entered, so the list is expected to hold just one
        // item: the entered campaign.
        backend.server.campaigns.publishCampaign("Winter hop", 2);
        int id = backend.server.campaigns.publishCampaign("Spring bounce", 1);
        // the session's report, as the training manager sends it with the campaign's activityId
        backend.server.campaigns.enter("13800000001", id, 90, 60);

        UserCompetitionActivity mine = Robolectric.buildActivity(UserCompetitionActivity.class).setup().get();
        waitFor(() -> mine.adapter.getItemCount() == 1);
        UserCompetitionBean.PageDTO.CompetitionBean entry = (UserCompetitionBean.PageDTO.CompetitionBean) mine.adapter.getList().get(0);
        assertEquals("Spring bounce", entry.getName());

        // Tapping the row starts ActDetailActivity with a RecommDTO under ACT_URL_KEY, whose link
        // must be the campaign's page URL.
        mine.binding.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.server.campaigns.pageUrl(id), ((HomeRecommendBean.RecommDTO) next.getSerializableExtra("ACT_URL_KEY")).getLink());
    }

    @Test
    public void theMedalsScreenShowsAMedalForEachCampaignEntered() throws Exception {
        int id = backend.server.campaigns.publishCampaign("Spring bounce", 1);
        // This one is never entered, so with two campaigns published the medal count and the
        // adapter must both stand at 1.
        backend.server.campaigns.publishCampaign("Winter hop", 1);
        backend.server.campaigns.enter("13800000001", id, 90, 60);

        CompetitionMedalsActivity medals = Robolectric.buildActivity(CompetitionMedalsActivity.class).setup().get();
        waitFor(() -> medals.medalAdapter.getItemCount() == 1);
        assertEquals(Integer.valueOf(1), medals.medalNumber.getValue());
        assertEquals("Spring bounce", ((ActivityMedalsBean.MedalsDTO) medals.medalAdapter.getList().get(0)).getName());
    }
}
