package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.cynora.pbj.bean.DeviceInfo;

/** The device connected now, or null when none is; the status strips observe it. */
public class DeviceInfoLiveData extends MutableLiveData<DeviceInfo> {
    public static DeviceInfoLiveData instance;

    /**
     * Created on first use; every later call returns the same object.
     */
    public static DeviceInfoLiveData getInstance() {
        if (instance == null) {
            instance = new DeviceInfoLiveData();
        }
        return instance;
    }
}
