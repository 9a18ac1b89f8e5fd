/*
 * Drives the community screens under Robolectric against the backend served by BackendRule,
 * checking both what the screens show and what the server stored. Each test starts with one topic
 * and a signed-in account. The tests then release a moment through the topic chooser and the
 * picture selector, like and comment on it, follow its author and walk both users' lists. They
 * also browse topics by kind and reject a moment without a picture. Helpers wait for the moment
 * screen's reload and feed a picture straight to the selector's result listener.
 */
package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.tap;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The older version's community against the backend stand-in: releasing a moment in a topic chosen on the topic
 * list, with a picture picked through the picture selector, then liking and commenting it; following its author.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * The signed-in account. OTHER is only used on the server side, as the author the signed-in
     * user follows.
     */
    private static final String PHONE = "13900139001";
    private static final String OTHER = "13900139002";

    /**
     * The rule's server is where every assertion reads back topics, moments, accounts and follows.
     */
    @Rule public BackendRule backend = new BackendRule();
    private int topicId;

    @Before
    public void signInWithATopic() {
        // The topic is created before sign-in, so every test sees it. Its last argument, true,
        // makes it one of the topics the list shows before a kind is picked, as the topic-list
        // test checks.
        topicId = backend.server.community.publishTopic("Morning jumps", "Training", "Jump before breakfast", true);
        backend.signInOld(PHONE);
    }

    @Test
    public void aMomentReleasedInAChosenTopicShowsThereAndCountsALikeAndAComment() throws Exception {
        MomentsReleaseActivity release = Robolectric.buildActivity(MomentsReleaseActivity.class).setup().get();
        // the topic is chosen on the topic list opened for a choice
        tap(release.findViewById(R.id.txtv_select_topic));
        // Choosing a topic starts the topic list for a result, so the test builds that screen from
        // the same intent.
        Intent choose = shadowOf(release).getNextStartedActivityForResult().intent;
        TopicMainActivity topics = Robolectric.buildActivity(TopicMainActivity.class, choose).setup().get();
        ListView list = topics.findViewById(R.id.topic_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // A tap on a row ends the list in choice mode. Its result is then handed back to the
        // release screen by hand.
        assertTrue(topics.isFinishing());
        shadowOf(release).receiveResult(choose, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("Morning jumps", ((TextView) release.findViewById(R.id.topic_name_text)).getText().toString());

        ((TextView) release.findViewById(R.id.content_edit)).setText("Ten minutes, 900 jumps");
        pickPicture(release);
        View send = release.findViewById(R.id.releas_button);
        waitFor(() -> send.getVisibility() == View.VISIBLE);
        tap(send);
        // A successful release finishes the screen. The server then holds one moment in the topic,
        // with one attachment: the picked picture.
        waitFor(release::isFinishing);
        List<JsonObject> released = backend.server.community.momentsIn(topicId);
        assertEquals(1, released.size());
        assertEquals(1, released.get(0).getAsJsonArray("attachments").size());

        // the topic's page shows it; a tap opens it
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("ID", topicId)).setup().get();
        RecyclerView moments = topic.findViewById(R.id.moments_list);
        waitFor(() -> moments.getChildCount() == 1);
        assertEquals("Ten minutes, 900 jumps", ((TextView) moments.getChildAt(0).findViewById(R.id.moments_topic)).getText().toString());
        tap(moments.getChildAt(0).findViewById(R.id.moments_image));
        // The moment is opened from its image in the topic's list. loaded waits until the detail
        // screen has replaced the moment it was started with.
        MomentsInfoActivity info = loaded(next(topic, MomentsInfoActivity.class));

        TextView likes = info.findViewById(R.id.pdh_like_button_2);
        // Waiting for 0 first makes sure the reloaded moment is on screen before the like, so the
        // 1 afterwards comes from the tap.
        waitFor(() -> "0".contentEquals(likes.getText()));
        tap(info.findViewById(R.id.pdh_like_button));
        waitFor(() -> "1".contentEquals(likes.getText()));
        // the liker's avatar joins the like row, after its count and its more icon
        waitFor(() -> ((ViewGroup) info.findViewById(R.id.pdh_like_user_avatars_list)).getChildCount() == 3);
        ((TextView) info.findViewById(R.id.mi_comment_input)).setText("Nice pace");
        tap(info.findViewById(R.id.mi_comment_go));
        TextView comments = info.findViewById(R.id.comment_count);
        waitFor(() -> "1".contentEquals(comments.getText()));
        RecyclerView commentList = info.findViewById(R.id.comment_recycler_view);
        waitFor(() -> commentList.getAdapter().getItemCount() == 2); // the header and the comment
        // The server's own counts must match the screen: one like and one comment.
        JsonObject seen = backend.server.community.momentsIn(topicId).get(0);
        assertEquals(1, seen.get("likes").getAsInt());
        assertEquals(1, seen.get("comments").getAsInt());

        // its picture opens in the gallery
        tap(info.findViewById(R.id.pdh_attachment_single));
        GalleryActivity gallery = next(info, GalleryActivity.class);
        // One attachment gives the gallery one entry in its radio group.
        assertEquals(1, ((android.widget.RadioGroup) gallery.findViewById(R.id.radio_group)).getChildCount());
    }

    @Test
    public void aFollowShowsInBothUsersLists() throws Exception {
        // The moment is published for OTHER directly on the server, so the signed-in user sees
        // someone else's post.
        backend.server.community.publishMoment(OTHER, topicId, "Who jumps with me?");
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("ID", topicId)).setup().get();
        RecyclerView moments = topic.findViewById(R.id.moments_list);
        waitFor(() -> moments.getChildCount() == 1);
        tap(moments.getChildAt(0).findViewById(R.id.moments_image));
        MomentsInfoActivity info = loaded(next(topic, MomentsInfoActivity.class));
        TextView follow = info.findViewById(R.id.pdh_action_follow_user);
        tap(follow);
        // The follow button's text changes to the following title once the server accepts the
        // follow.
        waitFor(() -> info.getString(R.string.follow_tab_following_title).contentEquals(follow.getText()));
        int me = backend.server.account(PHONE).get("id").getAsInt();
        int other = backend.server.account(OTHER).get("id").getAsInt();
        // Server ids are read from the accounts, so the follow is checked by id in the stored
        // relation.
        assertTrue(backend.server.community.follows(me, other));

        // the author's page: their fans list holds the follower
        tap(info.findViewById(R.id.pdh_user_name));
        UserDynamicActivity page = next(info, UserDynamicActivity.class);
        TextView fans = page.findViewById(R.id.fans_count);
        // On the author's page, the fans count and the moments tab both reflect the server. The
        // moments tab is a list page, so its row title is the moment text.
        waitFor(() -> "1".contentEquals(fans.getText()));
        ListView theirMoments = page.findViewById(R.id.page_list);
        waitFor(() -> theirMoments.getAdapter().getCount() == 1);
        assertEquals("Who jumps with me?", ((TextView) theirMoments.getAdapter().getView(0, null, theirMoments)
                .findViewById(R.id.row_title)).getText().toString());
        tap(page.findViewById(R.id.user_fans_ll));
        FansListActivity fansList = next(page, FansListActivity.class);
        ListView rows = fansList.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        String myName = backend.server.account(PHONE).get("nickName").getAsString();
        // The fans screen shows the follower by the nickname the server gave the signed-in
        // account.
        assertEquals(myName, ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.fans_name)).getText().toString());

        // my own page: the follow list holds the author
        UserDynamicActivity mine = Robolectric.buildActivity(UserDynamicActivity.class).setup().get();
        tap(mine.findViewById(R.id.user_follow_ll));
        ActivityController<FocusListActivity> focus = Robolectric.buildActivity(FocusListActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        focus.recreate(); // as after a rotation: the pages come back as they were
        // The row title of this list page is the followed user's nickname.
        ListView following = focus.get().findViewById(R.id.page_list);
        waitFor(() -> following.getAdapter().getCount() == 1);
        String otherName = backend.server.account(OTHER).get("nickName").getAsString();
        assertEquals(otherName, ((TextView) following.getAdapter().getView(0, null, following).findViewById(R.id.row_title)).getText().toString());

        // the fans screen in its follow mode lists the author too
        FansListActivity followed = Robolectric.buildActivity(FansListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class).putExtra("is_fans", false)).setup().get();
        // With is_fans false, the same fans screen lists followed users, in its own row layout
        // with fans_name.
        ListView followedRows = followed.findViewById(R.id.recycler_view);
        waitFor(() -> followedRows.getAdapter().getCount() == 1);
        assertEquals(otherName, ((TextView) followedRows.getAdapter().getView(0, null, followedRows).findViewById(R.id.fans_name)).getText().toString());
    }

    @Test
    public void theTopicListShowsTheRecommendedTopicsThenAKindsTopicsAndOpensOne() throws Exception {
        // The second topic, made with false, appears only under its kind, Recovery, and not in the
        // first list.
        int evening = backend.server.community.publishTopic("Evening stretch", "Recovery", "Wind down", false);
        TopicMainActivity topics = Robolectric.buildActivity(TopicMainActivity.class).setup().get();
        ListView list = topics.findViewById(R.id.topic_list);
        ListView kinds = topics.findViewById(R.id.type_list);
        // Two kinds, one for each topic's kind, and one topic in the first list.
        waitFor(() -> list.getAdapter().getCount() == 1 && kinds.getAdapter() != null && kinds.getAdapter().getCount() == 2);
        assertEquals("#Morning jumps#", topicName(list, 0));

        // Picking the second kind swaps the list to that kind's single topic.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 1 && "#Evening stretch#".equals(topicName(list, 0)));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Outside choice mode, a tap on a topic opens its detail screen with its id instead of
        // returning a result.
        assertEquals(evening, opened.getIntExtra("ID", 0));
    }

    @Test
    public void aMomentInATopicNeedsAPictureAsWellAsText() {
        // The topic is given up front through ID and NAME, so only text is entered and no picture
        // is picked.
        MomentsReleaseActivity release = Robolectric.buildActivity(MomentsReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsReleaseActivity.class)
                        .putExtra("ID", topicId).putExtra("NAME", "Morning jumps")).setup().get();
        ((TextView) release.findViewById(R.id.content_edit)).setText("Text alone");
        View send = release.findViewById(R.id.releas_button);
        waitFor(() -> send.getVisibility() == View.VISIBLE);
        tap(send);
        // Sending without a picture shows the check message, keeps the screen open and leaves the
        // topic empty.
        assertEquals(release.getString(R.string.moments_consistency_check), ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing() && backend.server.community.momentsIn(topicId).isEmpty());
    }

    /** The moment's screen once it has read the moment again from the stand-in, as it does when it shows. */
    private static MomentsInfoActivity loaded(MomentsInfoActivity info) {
        // Compares by reference: it waits until the activity's moments field no longer holds the
        // object the intent delivered.
        waitFor(() -> info.moments != info.getIntent().getSerializableExtra("OBJ"));
        return info;
    }

    private static String topicName(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.topic)).getText().toString().trim(); // a new topic ends in its tag
    }

    /** Taps the add tile; the picture selector opens, and a picture is picked there. */
    private static void pickPicture(Activity release) throws IOException {
        RecyclerView grid = release.findViewById(R.id.year_recycler);
        // The grid starts with just the add tile.
        waitFor(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        // A four-byte file under the external storage DCIM folder gives the selected media a real
        // path.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/jump.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/jpeg");
        media.setChecked(true);
        // The selector activity is never run. The picked media is passed straight to the static
        // result listener the selector would call.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
