package unnamed;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.UserInfo;

/**
 * Picks the weight in kg on a ruler from 10 to 150; opens on the stored weight (kept at ten times
 * the kg value), else 60.
 */
public class WeightDialog extends RulerPickDialog {
    /**
     * Null until set. A choice made without a listener is dropped.
     */
    public ChooseWeightListener listener;

    public interface ChooseWeightListener {
        void onChooseWeight(String weight);
    }

    public static WeightDialog newInstance() {
        return new WeightDialog();
    }

    public void setChooseWeightListener(ChooseWeightListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTitleRes() {
        return R.string.choose_weight_title;
    }

    @Override
    public int getMinValue() {
        // The ruler runs from 10 to 150 kg, and the fallback of 60 lies inside that range.
        return 10;
    }

    @Override
    public int getMaxValue() {
        return 150;
    }

    @Override
    public String getInitialValue() {
        UserInfo user = UserInfoLiveData.getInstance().getValue();
        // The weight is stored at ten times the kg value, so a stored 650 opens the ruler at 65.
        // With no user, or no stored weight, it opens at 60.
        return user != null && user.getWeight() != null ? String.valueOf(user.getWeight() / 10) : "60";
    }

    @Override
    public void onChosen(String value) {
        // The chosen kg text is passed on as picked; it is not scaled back to ten times here.
        if (listener != null) {
            listener.onChooseWeight(value);
        }
    }
}
