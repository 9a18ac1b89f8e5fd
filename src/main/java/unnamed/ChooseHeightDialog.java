/*
 * Dialog for picking a ranking's height group. onCreateView inflates the layout, wires the three
 * group texts to groups 1, 2 and 3, and marks the current group through showSelected. A tap stores
 * the group, reports it to the listener if one is set, and dismisses the dialog. The close text
 * dismisses without reporting.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.sellevan.fitness.R;

/**
 * Lets the user pick the height group (1, 2 or 3) of a ranking; the picked group goes to the
 * listener and the dialog closes.
 */
public class ChooseHeightDialog extends DialogFragment {
    public OnGroupClickListener onGroupClickListener;
    /**
     * Starts at group 1 and may be set before the view exists; onCreateView then shows it.
     */
    public int selectedGroup = 1;
    public DialogToggleRankGroupBinding binding;

    public interface OnGroupClickListener {
        void onGroupClick(int type);
    }

    public static ChooseHeightDialog newInstance() {
        return new ChooseHeightDialog();
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.onGroupClickListener = listener;
    }

    public void setSelectedGroup(int group) {
        this.selectedGroup = group;
        // binding stays null until onCreateView runs. showSelected dereferences it, so it is only
        // called once the view exists.
        if (binding != null) {
            showSelected();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_toggle_rank_group, container, false);
        TextView[] groups = {binding.groupOneText, binding.groupTwoText, binding.groupThreeText};
        for (int i = 0; i < groups.length; i++) {
            // Array index 0 to 2 maps to group 1 to 3, and the local copy gives each lambda its
            // own value.
            int type = i + 1;
            groups[i].setOnClickListener(v -> {
                selectedGroup = type;
                if (onGroupClickListener != null) {
                    onGroupClickListener.onGroupClick(type);
                }
                dismiss();
            });
        }
        binding.closeText.setOnClickListener(v -> dismiss());
        showSelected();
        return binding.getRoot();
    }

    public final void showSelected() {
        // For groups 1 to 3 exactly one text is selected; any other value leaves none selected.
        binding.groupOneText.setSelected(selectedGroup == 1);
        binding.groupTwoText.setSelected(selectedGroup == 2);
        binding.groupThreeText.setSelected(selectedGroup == 3);
    }
}
