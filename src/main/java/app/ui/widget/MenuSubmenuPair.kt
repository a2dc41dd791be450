/*
 * Pairs a menu item with an optional submenu item.
 */
package app.ui.widget

import android.view.MenuItem

data class MenuSubmenuPair(
    val menu: MenuItem,
    val submenuItem: MenuItem?
)
