package com.galdenix.common.ui.widget.stackedbottomnavigationview

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import app.ui.widget.StackedBottomNavigationListener

/**
 * Ties the stacked navigation to the nav controller: a picked item navigates to the destination of
 * the same id, and each destination change selects its item.
 */
fun StackedBottomNavigation.setup(navController: NavController, onTabReselected: (Int) -> Unit) {
    onItemClickListener = { item ->
        val backStack = navController.currentBackStack.value.filter { it.destination !is NavGraph }
        // While the launch screen (the graph's start) is on the stack the user has not reached the
        // tabs yet: a tab picked then, such as the first one when the menu is set, is only recorded.
        val isPastLaunch = backStack.none { it.destination.id == navController.graph.startDestinationId }
        if (isPastLaunch && navController.currentDestination?.id != item.itemId) {
            // Tabs replace each other above the bottom of the stack instead of stacking up.
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(backStack.first().destination.id, false)
                .build()
            navController.navigate(item.itemId, navigationArguments, options)
        }
    }
    onTabReselectListener = onTabReselected
    navController.addOnDestinationChangedListener(StackedBottomNavigationListener(this))
}
