/*
 * Contract for an object that presents a MenuBuilder. It is set up by initForMenu and refreshed by
 * updateMenuView, and it is told about the menu closing, submenu selection and item action views
 * expanding or collapsing. It saves and restores its state as a Parcelable and reports back
 * through the nested Callback.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {
    void updateMenuView(boolean flag);

    void setCallback(Callback callback);

    void initForMenu(Context context, MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean flag);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    int getId();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable parcelable);

    boolean isOverflowMenuShowing();

    boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl item);

    boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemImpl item);

    interface Callback {
        void onCloseMenu(MenuBuilder menuBuilder, boolean flag);

        boolean onOpenSubMenu(MenuBuilder menuBuilder);
    }
}
