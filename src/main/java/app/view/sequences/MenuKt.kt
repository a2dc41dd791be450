/*
 * Adds an items property on Menu that builds a new Sequence on each access, so every iteration
 * starts from the first item.
 */
package app.view.sequences

import android.view.Menu
import android.view.MenuItem

val Menu.items: Sequence<MenuItem>
    get() {
        val menu = this
        return object : Sequence<MenuItem> {

            override fun iterator(): Iterator<MenuItem> {
                return MenuItemIterator(menu)
            }
        }
    }
