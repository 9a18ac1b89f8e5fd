/*
 * Backs a ListView of found devices with a private copy of the given list and inflates
 * item_search_device rows. Each row shows the device's cid as its name, plus its MAC. Every row
 * asks BleDeviceManager for the connected device and shows the state label only on the row equal
 * to it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the device search list: the device's name and MAC; the connected device is marked.
 */
public class DeviceListAdapter extends BaseAdapter {
    public final Context context;
    public final int deviceType;
    public List<DeviceInfo> devices = new ArrayList<>();

    public DeviceListAdapter(Context context, List<DeviceInfo> devices, int deviceType) {
        this.context = context;
        this.deviceType = deviceType;
        setDevices(devices);
    }

    /** A null list empties the rows. */
    public void setDevices(List<DeviceInfo> devices) {
        // The copy keeps later changes to the caller's list out of the rows. This method does not
        // notify the list view itself.
        this.devices = devices == null ? new ArrayList<>() : new ArrayList<>(devices);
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
        // A recycled row is reused as it stands, so every view in it is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_search_device, parent, false);
        DeviceInfo device = getItem(position);
        TextView name = view.findViewById(R.id.device_name);
        TextView mac = view.findViewById(R.id.device_mac);
        TextView state = view.findViewById(R.id.device_state);
        name.setText(device.getCid());
        mac.setText(device.getMac());
        DeviceInfo connected = BleDeviceManager.getInstance(context).getConnectedDeviceInfo();
        // The match uses equals, so when no device is connected (null), every label is hidden.
        state.setVisibility(device.equals(connected) ? View.VISIBLE : View.GONE);
        return view;
    }
}
