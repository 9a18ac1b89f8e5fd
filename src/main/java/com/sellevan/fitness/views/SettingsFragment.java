package com.sellevan.fitness.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.utils.UserUtils;

/**
 * The Train page of the older home screen, under the title HomeActivity gives it ("title"
 * argument): the trampoline the app connects to again at the start, or that none is known yet.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(requireArguments().getString("title"));
        // Null when no device is stored; a device without an alias is shown by its MAC address.
        DeviceInfo device = UserUtils.getLastDevice(getContext());
        ((TextView) view.findViewById(R.id.device_text)).setText(device == null ? getString(R.string.home_no_device)
                : getString(R.string.home_last_device, device.getAlias() == null ? device.getMac() : device.getAlias()));
        return view;
    }
}
