/*
 * Walks a Menu's items by position, reading size() on each check, and removes the item last
 * returned by looking up its id. This lets callers drop items while iterating.
 */
package app.view.sequences

import android.view.Menu
import android.view.MenuItem

class MenuItemIterator(val menu: Menu) : MutableIterator<MenuItem> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < menu.size()

    override fun next(): MenuItem = menu.getItem(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        val position = --index
        // Menu.removeItem expects an item id, not a position
        if (position in 0 until menu.size()) {
            menu.removeItem(menu.getItem(position).itemId)
        }
    }

}
