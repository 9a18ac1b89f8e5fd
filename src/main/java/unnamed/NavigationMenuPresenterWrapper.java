/*
 * A sub-menu builder that passes its NavigationMenu parent and MenuItemImpl to SubMenuBuilder
 * unchanged and echoes item changes upward.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.google.android.material.internal.NavigationMenu;

/**
 * Sub-menu that also tells its parent menu when its items change.
 */
public class NavigationMenuPresenterWrapper extends SubMenuBuilder {

	public NavigationMenuPresenterWrapper(Context context_, NavigationMenu menu_, MenuItemImpl presenter_) {
		super(context_, menu_, presenter_);
	}
	
	@Override
	public void onItemsChanged(boolean enabled_) {
		// The sub-menu refreshes before its parent, which is cast to MenuBuilder and given the
		// same flag.
		super.onItemsChanged(enabled_);
		((MenuBuilder) getParentMenu()).onItemsChanged(enabled_);
	}
	
}
