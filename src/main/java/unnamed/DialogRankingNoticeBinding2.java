/*
 * Abstract data-binding holder that exposes the bound DialogRankingNotice field; subclasses supply
 * the setter that assigns it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.widget.DialogRankingNotice;

public abstract class DialogRankingNoticeBinding2 extends ViewDataBinding {
    public DialogRankingNotice mDialogRankingNotice;

    public DialogRankingNoticeBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialogRankingNotice(DialogRankingNotice dialogRankingNotice);
}
