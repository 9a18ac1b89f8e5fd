package unnamed;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Presenter for a MenuBuilder, attached through initForMenu; the Callback reports menu closing and
 * sub-menu opening back to its owner.
 */
public interface MenuPresenter {
    void updateMenuView(boolean flag);

    void setCallback(Callback callback);

    void initForMenu(Context context, MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean flag);

    boolean onSubMenuSelected(SubMenuModel subMenuBuilder);

    int getId();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable parcelable);

    boolean isOverflowMenuShowing();

    boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemModel item);

    boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemModel item);

    interface Callback {
        void onCloseMenu(MenuBuilder menuBuilder, boolean flag);

        boolean onOpenSubMenu(MenuBuilder menuBuilder);
    }
}
