package unnamed;

import androidx.annotation.NonNull;

import com.sellevan.fitness.bean.SigninInfoBean;

import java.util.List;

/**
 * A month grid of day numbers; a day is marked when the signed dates hold it.
 */
public class SignCalendarAdapter extends CommonBindingAdapter {
    /** Binding variable ids of the sign data and of the signed flag. */
    public static final int VARIABLE_SIGN_DIC = 69;
    public static final int VARIABLE_IS_SIGNED = 54;

    public final SigninInfoBean.SignDicDTO signDic;
    public final boolean isCurrentMonth;

    public SignCalendarAdapter(List<Integer> days, SigninInfoBean.SignDicDTO signDic, boolean isCurrentMonth, int layoutId, int variableId) {
        super(days, layoutId, variableId, null);
        this.signDic = signDic;
        this.isCurrentMonth = isCurrentMonth;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setVariable(VARIABLE_SIGN_DIC, signDic);
        // The list is expected to hold Integer day numbers; any other item fails this cast.
        holder.binding.setVariable(VARIABLE_IS_SIGNED, isSigned((Integer) list.get(position)));
        super.onBindViewHolder(holder, position);
    }

    /** A signed date is "yyyy-MM-dd" or a bare day number. */
    public boolean isSigned(Integer day) {
        // A null, zero or negative day is never marked, and neither is any day when there is no
        // sign data or no signed list.
        if (day == null || day <= 0 || signDic == null || signDic.getSigned() == null) {
            return false;
        }
        for (String date : signDic.getSigned()) {
            // Only the part after the last "-" is compared, so both forms match by day number, and
            // "07" parses to 7. A part that is not a number throws NumberFormatException.
            String[] parts = date.split("-");
            if (Integer.parseInt(parts[parts.length - 1].trim()) == day) {
                return true;
            }
        }
        return false;
    }
}
