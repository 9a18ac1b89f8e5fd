package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.BluetoothListenerRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices a search found, each with its name and address; the one connected now is marked.
 */
public class DeviceListAdapter extends BaseAdapter {
    private final Context context;
    private List<DeviceInfo> devices = new ArrayList<>();

    public DeviceListAdapter(Context context, List<DeviceInfo> devices, int type) {
        this.context = context;
        setDevices(devices);
    }

    /** The devices to show; none when null. */
    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices == null ? new ArrayList<>() : devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public DeviceInfo getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.layout_user_device_item, null);
        DeviceInfo device = devices.get(position);
        DeviceInfo connected = BluetoothListenerRegistry.getConnectedDevice();
        ((TextView) view.findViewById(R.id.user_device_name_tv)).setText(device.getCid());
        ((TextView) view.findViewById(R.id.user_device_mac_tv)).setText(device.getMac());
        ((ImageView) view.findViewById(R.id.user_device_iv)).setImageResource(connected != null && connected.getMac().equals(device.getMac())
                ? R.drawable.sport_device_logo_pro : R.drawable.sport_device_logo_se);
        return view;
    }
}
