/*
 * A dialog in the app's Dialog style. When it is created, it inflates dialog_medal, fills the
 * icon, name and description from the medal it was given, and closes when its close text is
 * tapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.ActivityMedalsBean;

/**
 * Shows one medal large, with its name and description.
 */
public class MedalDialog extends Dialog {
    public final ActivityMedalsBean.MedalsDTO medal;
    /**
     * Assigned in onCreate, so it stays null until the dialog is first shown.
     */
    public DialogMedalBinding binding;

    public MedalDialog(Context context, ActivityMedalsBean.MedalsDTO medal) {
        super(context, R.style.Dialog);
        this.medal = medal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches the root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_medal, null, false);
        setContentView(binding.getRoot());
        // A null medal still shows the dialog, with the layout's own contents and a working close
        // button.
        if (medal != null) {
            ImageLoader2.loadImage(binding.iconImage, medal.getIconUrl());
            binding.nameText.setText(medal.getName());
            binding.descText.setText(medal.getDescription());
        }
        binding.closeText.setOnClickListener(v -> dismiss());
    }
}
