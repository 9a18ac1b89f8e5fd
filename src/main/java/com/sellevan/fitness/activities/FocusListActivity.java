/*
 * Hosts two tabs in a view pager, a follow list and a fans list, and gives both fragments the id
 * from the FansInfo extra, or null when that extra is absent. When that id differs from the
 * current user's, the title is a his/her label plus a follower label; otherwise it is the plain
 * follow title.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.TabPagerAdapter;
import com.sellevan.fitness.entities.FansInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.databinding.FocusListBinding;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.views.FansFragment;
import com.sellevan.fitness.views.FollowFragment;

import java.util.ArrayList;
import java.util.List;

public class FocusListActivity extends BaseActivity {
    private FocusListBinding binding;
    private FansInfo fansInfo = null;
    List<Fragment> fragments = new ArrayList<>();

    private int tabMode = 1;
    private boolean isSelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fansInfo = (FansInfo)getIntent().getSerializableExtra("FansInfo");
        //不是当前的用户，标题前显示“他的”或者“她的”
        UserInfo userInfo = UserUtils.getUserInfo(this);
        // As in FansListActivity, isSelf is true only for a user other than the current one;
        // getGender reads a missing gender as 0.
        if(fansInfo != null && fansInfo.getId() != null && userInfo!=null && !fansInfo.getId().equals(""+userInfo.getId())){
            isSelf = true;
        }
        if(isSelf){
            Integer gender = fansInfo.getGender();
            int wordId = gender == 2? R.string.label_her:R.string.label_his;
            String title = getString(wordId)+getString(R.string.label_the_follower);
            setContentLayout(R.layout.focus_list, -1);
            setTitle(title);
        }else{
            setContentLayout(R.layout.focus_list, R.string.title_follow);
        }

        binding = (FocusListBinding) getBinding();
        // Titles are used in array order, so the first entry names the FollowFragment tab and the
        // second the FansFragment tab.
        String[] tabS = getResources().getStringArray(R.array.tab_follow_fans);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        fragments.add(new FollowFragment(fansInfo==null?null:fansInfo.getId()));
        fragments.add(new FansFragment(fansInfo==null?null:fansInfo.getId()));

        adapter.setTitles(tabS);
        adapter.setFragments(fragments);

        binding.viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        // Links the tabs to the pager so each tab shows the adapter's title for its page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //设置TabLayout的模式
        binding.tabLayout.setTabMode(tabMode);
    }
}
