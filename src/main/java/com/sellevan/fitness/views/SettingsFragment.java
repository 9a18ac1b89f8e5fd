package com.sellevan.fitness.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellevan.fitness.R;

/**
 * A page of the older home screen, under the title HomeActivity gives it ("title" argument).
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(requireArguments().getString("title"));
        return view;
    }
}
