package unnamed;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.UserInfo;

/**
 * Picks the height in cm on a ruler from 80 to 220; opens on the stored height, else 170.
 */
public class HeightDialog extends RulerPickDialog {
    public ChooseHeightListener listener;

    public interface ChooseHeightListener {
        void onChooseHeight(String height);
    }

    public static HeightDialog newInstance() {
        return new HeightDialog();
    }

    public void setChooseHeightListener(ChooseHeightListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTitleRes() {
        return R.string.choose_height_title;
    }

    @Override
    public int getMinValue() {
        // The ruler bounds are in cm. The fallback of 170 in getInitialValue lies between them.
        return 80;
    }

    @Override
    public int getMaxValue() {
        return 220;
    }

    @Override
    public String getInitialValue() {
        UserInfo user = UserInfoLiveData.getInstance().getValue();
        // An unloaded user and an unset height both fall back to 170.
        return user != null && user.getHeight() != null ? String.valueOf(user.getHeight()) : "170";
    }

    @Override
    public void onChosen(String value) {
        // With no listener set, the choice is dropped.
        if (listener != null) {
            listener.onChooseHeight(value);
        }
    }
}
