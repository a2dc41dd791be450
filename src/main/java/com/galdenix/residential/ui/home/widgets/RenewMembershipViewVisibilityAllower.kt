/*
 * Visibility gate that ignores both arguments and always returns true, allowing the view to show.
 */
package com.galdenix.residential.ui.home.widgets

object RenewMembershipViewVisibilityAllower : (Boolean, Long) -> Boolean {

    override operator fun invoke(displayOverride: Boolean, length: Long): Boolean {
        return true
    }
}
