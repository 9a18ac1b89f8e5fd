/*
 * Draws the connection state into a status view supplied by the caller. A null view does nothing,
 * and a null device hides the view. Otherwise the view is shown, and the first TextView found
 * inside it gets the device_status_connected text. showStatus does the same as updateStatus.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;

/**
 * Draws the device status strip: hidden while no device is connected, else shown with the
 * device's name.
 */
public class DeviceStatusHelper {
    public static DeviceStatusHelper instance;

    public static DeviceStatusHelper getInstance() {
        if (instance == null) {
            instance = new DeviceStatusHelper();
        }
        return instance;
    }

    public void updateStatus(Context context, DeviceInfo info, View statusView) {
        if (statusView == null) {
            return;
        }
        if (info == null) {
            statusView.setVisibility(View.GONE);
            return;
        }
        statusView.setVisibility(View.VISIBLE);
        TextView text = findText(statusView);
        if (text != null) {
            // When the cid is empty, the MAC names the device instead.
            String name = !StringUtils.isEmpty(info.getCid()) ? info.getCid() : info.getMac();
            text.setText(context.getString(R.string.device_status_connected, name));
        }
    }

    public void showStatus(Context context, DeviceInfo info, View statusView) {
        updateStatus(context, info, statusView);
    }

    /**
     * Searches depth-first in child order: the view itself if it is a TextView, otherwise the
     * first match among its children's subtrees, or null when there is none.
     */
    private TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
