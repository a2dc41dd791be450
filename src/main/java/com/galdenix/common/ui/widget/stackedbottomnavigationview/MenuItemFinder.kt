package com.galdenix.common.ui.widget.stackedbottomnavigationview

import android.view.Menu
import android.view.MenuItem
import androidx.core.view.children

/** Looks up the items of an inflated stacked navigation menu, including the items of its submenus. */
class MenuItemFinder(val menu: Menu) {

    val menuItems: List<MenuItem>?
        get() = menu.children.toList()

    val flattenedMenuItems: List<MenuItem>
        get() = menu.children.flatMap { item ->
            sequenceOf(item) + (item.subMenu?.children ?: emptySequence())
        }.toList()

    /** Items the menu hides are not offered as options. */
    val excludedItemIds: Set<Int>
        get() = flattenedMenuItems.filter { !it.isVisible }.map { it.itemId }.toSet()

    fun findMenuItem(itemId: Int): MenuItem? = flattenedMenuItems.firstOrNull { it.itemId == itemId }
}
