/*
 * Wraps menu items and submenus that implement the wrappable support interfaces, creating one
 * wrapper per original and caching it so that later calls with the same original return the same
 * wrapper object. Any item or submenu that is not wrappable is returned unchanged, and the caches
 * are created only when first needed.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import app.collections.ArrayMap;
import app.menu.support.WrappableMenuItem;
import app.menu.support.WrappableSubMenu;

public abstract class MenuWrapperBase {
    public final Context context;
    /**
     * Keyed by the original item, and still null until the first wrappable item reaches
     * wrapMenuItem.
     */
    public ArrayMap<WrappableMenuItem, MenuItem> menuItemMap;
    public ArrayMap<WrappableSubMenu, SubMenu> subMenuMap;

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    /**
     * Returns the cached wrapper if there is one; otherwise it builds a wrapper with this context,
     * stores it and returns it.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof WrappableMenuItem) {
            WrappableMenuItem wrappableItem = (WrappableMenuItem) menuItem;
            if (this.menuItemMap == null) {
                this.menuItemMap = new ArrayMap<>();
            }
            MenuItem wrapped = this.menuItemMap.getOrDefault(wrappableItem, null);
            if (wrapped == null) {
                MenuItemWrapper menuItemWrapper = new MenuItemWrapper(this.context, wrappableItem);
                this.menuItemMap.put(wrappableItem, menuItemWrapper);
                return menuItemWrapper;
            }
            return wrapped;
        }
        return menuItem;
    }

    /**
     * Uses the same lazy caching scheme as wrapMenuItem, but keeps its own map.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof WrappableSubMenu) {
            WrappableSubMenu wrappableSubMenu = (WrappableSubMenu) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new ArrayMap<>();
            }
            SubMenu wrapped = this.subMenuMap.getOrDefault(wrappableSubMenu, null);
            if (wrapped == null) {
                SubMenuWrapper subMenuWrapper = new SubMenuWrapper(this.context, wrappableSubMenu);
                this.subMenuMap.put(wrappableSubMenu, subMenuWrapper);
                return subMenuWrapper;
            }
            return wrapped;
        }
        return subMenu;
    }
}
