/*
 * Abstract base of the device-search binding. It keeps the searching animation view, the rescan
 * button and the device ListView given by the concrete binding. setActivity is left to the
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.BluetoothSearchActivity;
import com.sellevan.fitness.widget.BleSearchingView;

/**
 * Base binding of the device search screen: the searching radar, the rescan button and the list
 * of devices found.
 */
public abstract class ActivityBluetoothSearchBinding extends ViewDataBinding {
    public final BleSearchingView searchAnim;
    public final Button btnRescan;
    public final ListView listDevices;
    /**
     * Set by the concrete setActivity; clicks are routed to it there.
     */
    public BluetoothSearchActivity mActivity;

    public ActivityBluetoothSearchBinding(Object bindingComponent, View root, int localFieldCount, BleSearchingView searchAnim, Button btnRescan, ListView listDevices) {
        super(bindingComponent, root, localFieldCount);
        this.searchAnim = searchAnim;
        this.btnRescan = btnRescan;
        this.listDevices = listDevices;
    }

    public abstract void setActivity(BluetoothSearchActivity activity);
}
