/*
 * Callback object that, when invoked, asks the given MainActivity to refresh its bottom
 * navigation.
 */
package com.galdenix.residential.ui.main

class BottomNavigationRefreshHandler(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.refreshBottomNavigation()
    }
}
