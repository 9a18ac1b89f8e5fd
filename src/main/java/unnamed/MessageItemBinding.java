/*
 * Binding for a message list row that holds its avatar image and its title, time and content
 * texts, plus a message record and a click handler supplied from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.ui.my.MessagesActivity;

public abstract class MessageItemBinding extends ViewDataBinding {
    public MessagesActivity.MessageItemHandler mClickListener;
    public MsgDataBean.RecordsDTO mItem;
    public final ImageView avatar;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView contentView;

    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView titleView, TextView timeView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
        this.timeView = timeView;
        this.contentView = contentView;
    }

    /**
     * Declared abstract, so a concrete subclass decides how the handler is stored and wired to the
     * row's views.
     */
    public abstract void setClicker(MessagesActivity.MessageItemHandler clicker);

}
