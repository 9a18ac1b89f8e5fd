/*
 * Shows a profile page with social counts and two fragment tabs, either for the signed-in user or
 * for another user passed in as a FansInfo extra. An extra whose id equals the signed-in user's id
 * is dropped, so the page switches to own-profile mode, where editing is allowed. The header is
 * filled in onCreate and again on every resume, when the counts are also reloaded from the server.
 * The fragments report back through SocialActionListener, which adjusts the liked count locally
 * and sets an OK result for the caller.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.TabPagerAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.FansInfo;
import com.sellevan.fitness.entities.SocialInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.databinding.UserDynamicBinding;
import com.sellevan.fitness.listener.SocialActionListener;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.views.DynamicFragment;
import com.sellevan.fitness.views.FocusFragment;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicActivity extends BaseActivity implements View.OnClickListener,
        SocialActionListener {

    /**
     * Null means the page shows the signed-in user; otherwise it holds the viewed user and
     * supplies the id given to the fragments and to the social-info request.
     */
    FansInfo fansInfo = null;
    UserInfo userInfo = null;
    /**
     * Index 0 must stay the DynamicFragment, because onActivityResult casts it back.
     */
    List<Fragment> fragments = new ArrayList<>();
    private int tabMode = TabLayout.MODE_FIXED;
    private UserDynamicBinding binding = null;
    private SocialInfo socialInfo = null;
    private TabPagerAdapter pagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_user_dynamic, -1);
        this.binding = (UserDynamicBinding) getBinding();

        this.fansInfo = (FansInfo) getIntent().getSerializableExtra("UserInfo");

        userInfo = UserUtils.getUserInfo(this);

        // Ids are compared as strings: a FansInfo id of "42" matches a user id of 42 through the
        // "" + concatenation.
        if (null != this.fansInfo && null != userInfo && null != this.fansInfo.getId()
                && this.fansInfo.getId().equals("" + userInfo.getId())) {
            this.fansInfo = null;
        }

        if (null == fansInfo) {
            refreshProfileHeader();

            this.binding.editProfileButton.setOnClickListener(this);
            this.binding.followLayout.setOnClickListener(this);
            this.binding.fansLayout.setOnClickListener(this);
        } else {
            // Another user's profile cannot be edited, so the button is hidden but keeps its space
            // in the layout.
            this.binding.editProfileButton.setVisibility(View.INVISIBLE);

            UserUtils.showAvatar(this, fansInfo.getAvatarUrl(), this.binding.avatarImage);
            UserUtils.showNickName(this, fansInfo.getNickName(), this.binding.nickName);

            this.binding.followLayout.setOnClickListener(this);
            this.binding.fansLayout.setOnClickListener(this);
        }
        this.binding.backButton.setOnClickListener(this);

        String[] tabs = getResources().getStringArray(R.array.tab_user_dynamic_name);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Both fragments get the viewed user's id, or null in own-profile mode.
        DynamicFragment recommendFragment = new DynamicFragment((null == fansInfo ? null : fansInfo.getId()), this);
        fragments.add(recommendFragment);

        FocusFragment focusFragment = new FocusFragment((null == fansInfo ? null : fansInfo.getId()));
        fragments.add(focusFragment);

        if (null != fansInfo) {
            // For another user the first tab title starts with a gender word: gender 2 gives the
            // female string, and any other value gives the male string.
            tabs[0] = ((fansInfo.getGender() == 2) ? getString(R.string.female) : getString(R.string.male))
                    + getString(R.string.dynamic_who);
        }

        pagerAdapter.setTitles(tabs);
        pagerAdapter.setFragments(fragments);

        this.binding.viewPager.setAdapter(pagerAdapter);
        // Keeps both tab pages created while the user swipes between them.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        this.binding.tabLayout.setTabMode(tabMode);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The counts are reloaded on every resume, so changes made on the fans or follow screens
        // appear on return.
        loadSocialInfo();

        if (null == fansInfo) {
            refreshProfileHeader();
        } else {
            UserUtils.showAvatar(this, fansInfo.getAvatarUrl(), this.binding.avatarImage);
            UserUtils.showNickName(this, fansInfo.getNickName(), this.binding.nickName);
        }
    }

    private void loadSocialInfo() {
        DcHttpUtils.getUserSocialInfo((null == fansInfo ? null : fansInfo.getId()),
                new DcResponseCallback<SocialInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(SocialInfo info) {
                        socialInfo = info;

                        if (null != fansInfo) {
                            // Copies the server's gender into fansInfo so the tab title rebuilt
                            // below uses it.
                            fansInfo.setGender(socialInfo.getGender());
                        }

                        binding.fansCount.setText("" + info.getFans());
                        binding.followsCount.setText("" + info.getFollows());
                        binding.likedCount.setText("" + info.getLikedNo());

                        String[] tabs =
                                getResources().getStringArray(R.array.tab_user_dynamic_name);
                        if (null != fansInfo) {
                            tabs[0] = ((fansInfo.getGender() == 2) ?
                                    getString(R.string.female) : getString(R.string.male))
                                    + getString(R.string.dynamic_who);
                        }

                        pagerAdapter.setTitles(tabs);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onFail(int code, String des) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }, this);
    }

    /**
     * Updates the avatar or nickname only when the cached user has one, otherwise the layout's
     * default stays.
     */
    private void refreshProfileHeader() {
        if (null != userInfo) {
            if (!UserUtils.isEmpty(userInfo.getAvatarUrl())) {
                UserUtils.showUserAvatar(this, this.binding.avatarImage);
            }

            if (!UserUtils.isEmpty(userInfo.getNickName())) {
                UserUtils.showUserNickName(this, this.binding.nickName);
            }
        }
    }

    @Override
    public void onSocialChanged() {
        // Sets an OK result with extra OBJ set to true so the caller can tell that social data
        // changed; the activity stays open.
        Intent newIntent = new Intent();
        newIntent.putExtra("OBJ", true);
        setResult(RESULT_OK, newIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            // Request 203 is the edit-profile screen started in onClick; returning OK reloads the
            // first tab.
            if (requestCode == 203) {
                ((DynamicFragment) fragments.get(0)).refreshData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_fans_ll: {
                Intent intentFans = new Intent();
                intentFans.setClass(UserDynamicActivity.this, FansListActivity.class);
                intentFans.putExtra("is_fans", true);
                intentFans.putExtra("FansInfo", fansInfo);
                startActivity(intentFans);
            }
            break;
            case R.id.user_follow_ll: {
                Intent intentFocus = new Intent();
                intentFocus.setClass(UserDynamicActivity.this, FocusListActivity.class);
                intentFocus.putExtra("FansInfo", fansInfo);
                startActivity(intentFocus);
            }
            break;
            case R.id.edit_profile_btn: {
                Intent editUserIntent = new Intent();
                editUserIntent.setClass(UserDynamicActivity.this, UserInfoActivity.class);
                startActivityForResult(editUserIntent, 203);
            }
            break;
            case R.id.top_logo_bt:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * When empty, curr 1 selects the no-fans text and any other value selects the no-followers
     * text.
     */
    public void showEmptyView(int curr, boolean empty) {

        if (empty) {
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
            this.binding.viewPager.setVisibility(View.GONE);

            if (curr == 1) {
                this.binding.emptyText.setText(R.string.dynamic_no_fans);
            } else {
                this.binding.emptyText.setText(R.string.dynamic_no_followers);
            }
        } else {
            this.binding.emptyLayout.setVisibility(View.GONE);
            this.binding.viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLikeChanged(int type, boolean liked) {

        // Adjusts the cached liked count without a server call and never goes below zero; it has
        // no effect until loadSocialInfo has succeeded once, and type is not used.
        if (null != this.socialInfo) {
            if (liked) {
                this.socialInfo.setLikedNo(this.socialInfo.getLikedNo() + 1);
            } else {
                if (this.socialInfo.getLikedNo() > 0) {
                    this.socialInfo.setLikedNo(this.socialInfo.getLikedNo() - 1);
                }
            }

            this.binding.likedCount.setText("" + this.socialInfo.getLikedNo());
        }

    }

    @Override
    public void onThumbChanged(int thumbNum) {
    }
}
