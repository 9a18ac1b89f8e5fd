/*
 * Supplies RulerPickDialog's hooks for the waist: title resource, bounds and start value, and
 * forwards the chosen text to the listener.
 */
package unnamed;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.UserInfo;

/**
 * Picks the waist in cm on a ruler from 40 to 150; opens on the stored waist, else 70.
 */
public class WaistDialog extends RulerPickDialog {
    public ChooseWaistListener listener;

    public interface ChooseWaistListener {
        void onChooseWaist(String waist);
    }

    public static WaistDialog newInstance() {
        return new WaistDialog();
    }

    public void setChooseWaistListener(ChooseWaistListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTitleRes() {
        return R.string.choose_waist_title;
    }

    @Override
    public int getMinValue() {
        return 40;
    }

    @Override
    public int getMaxValue() {
        return 150;
    }

    @Override
    public String getInitialValue() {
        UserInfo user = UserInfoLiveData.getInstance().getValue();
        // Reads the current user on each call; with no user or a null waist it falls back to "70",
        // passed as text like the chosen value.
        return user != null && user.getWaist() != null ? String.valueOf(user.getWaist()) : "70";
    }

    @Override
    public void onChosen(String value) {
        // Without a listener, the chosen value is dropped.
        if (listener != null) {
            listener.onChooseWaist(value);
        }
    }
}
