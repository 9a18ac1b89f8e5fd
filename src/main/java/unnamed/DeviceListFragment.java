/*
 * Shows a bound-device list passed in through the arguments and opens DeviceDetailsActivity for a
 * tapped row. onCreate copies the list into devices. An inline RecyclerView adapter draws the rows
 * and gives each one the device and the shared clicker. When the details screen returns result
 * 65670 with a MAC, the matching device is removed. The arguments are not updated, so a fragment
 * recreated from them shows the removed device again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.ui.my.DeviceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of bound devices. A tap opens the device's details; a device unbound there (result
 * 65670 with its MAC) leaves the list.
 */
public class DeviceListFragment extends Fragment {
    /**
     * Key under which the serialized device list is stored in the fragment's arguments.
     */
    public static final String DEVICES_KEY = "DEVICES_KEY";

    /** Told when a device row is tapped. */
    public interface Clicker {
        void onDeviceClick(BindDevicesBean.BindDeviceInfo deviceInfo);
    }

    public final List<BindDevicesBean.BindDeviceInfo> devices = new ArrayList<>();
    public FragUserDeviceBinding binding;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are created through data binding; onBindViewHolder gets the binding back from
            // the row's root view.
            ItemUserDeviceBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_device, parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemUserDeviceBinding item = DataBindingUtil.getBinding(holder.itemView);
            item.setDeviceInfo(devices.get(position));
            item.setClicker(clicker);
            // Applies the new device immediately, so a recycled row does not briefly show the
            // device it held before.
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    };

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> detailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only the first device with the returned MAC is removed. A null MAC, or no match, leaves
        // the list unchanged.
        if (result.getResultCode() == 65670 && result.getData() != null) {
            String mac = result.getData().getStringExtra("DEVICE_DATA_KEY");
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getMac() != null && devices.get(i).getMac().equals(mac)) {
                    devices.remove(i);
                    // Notifies the same index that was removed, so only that row disappears and
                    // the adapter stays in step with the list.
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    });

    public final Clicker clicker = deviceInfo -> {
        // A tap that arrives after the fragment has left its host has no context and is dropped.
        if (deviceInfo == null || getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), DeviceDetailsActivity.class);
        intent.putExtra("DEVICE_DATA_KEY", deviceInfo);
        detailsLauncher.launch(intent);
    };

    public static DeviceListFragment newInstance(List<BindDevicesBean.BindDeviceInfo> devices) {
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList so the list can be stored as a Serializable; its elements must
        // be serializable as well.
        args.putSerializable(DEVICES_KEY, new ArrayList<>(devices));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devices.clear();
        // The instanceof check skips missing or wrongly typed arguments and leaves the list empty.
        if (getArguments() != null && getArguments().getSerializable(DEVICES_KEY) instanceof List) {
            devices.addAll((List<BindDevicesBean.BindDeviceInfo>) getArguments().getSerializable(DEVICES_KEY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_user_device, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }
}
