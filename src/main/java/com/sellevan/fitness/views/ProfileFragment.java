/*
 * Shows the signed-in user's nickname and mobile number, and links five rows of the page to their
 * screens through the open helper. The page title comes from the "title" argument. The user
 * details are read from local storage in onResume, so changes made on the profile screen show up
 * when the user comes back.
 */
package com.sellevan.fitness.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.SettingActivity;
import com.sellevan.fitness.activities.UserAcActivity;
import com.sellevan.fitness.activities.UserInfoActivity;
import com.sellevan.fitness.activities.UserMedalActivity;
import com.sellevan.fitness.activities.UserSportsTotalActivity;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.utils.UserUtils;

/**
 * The Me page of the older home screen, under the title HomeActivity gives it ("title" argument):
 * the user's name and mobile (a tap edits the profile), their events, medals and sport
 * statistics, and the settings.
 */
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(requireArguments().getString("title"));
        open(view, R.id.user_layout, UserInfoActivity.class);
        open(view, R.id.my_events, UserAcActivity.class);
        open(view, R.id.my_medals, UserMedalActivity.class);
        open(view, R.id.my_sports, UserSportsTotalActivity.class);
        open(view, R.id.my_settings, SettingActivity.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo user = UserUtils.getUserInfo(getContext());
        View view = getView();
        // When no user is stored, the two text views keep the text from the layout.
        if (user != null && view != null) {
            ((TextView) view.findViewById(R.id.nick_name)).setText(user.getNickName());
            ((TextView) view.findViewById(R.id.mobile)).setText(user.getMobile());
        }
    }

    /**
     * Links the view with the given id on the page to the screen class, which opens on each tap.
     */
    private void open(View page, int id, Class<?> screen) {
        page.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getContext(), screen)));
    }
}
