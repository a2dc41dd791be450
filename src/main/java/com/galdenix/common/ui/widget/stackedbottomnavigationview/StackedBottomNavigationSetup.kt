package com.galdenix.common.ui.widget.stackedbottomnavigationview

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.ui.widget.StackedBottomNavigationListener

/**
 * Ties the stacked navigation to the nav controller: a chosen item navigates to the destination of
 * the same id, and each destination change selects its item.
 */
fun StackedBottomNavigation.setup(navController: NavController, onTabReselected: (Int) -> Unit) {
    onItemClickListener = { item ->
        if (navController.currentDestination?.id != item.itemId) {
            // Tabs replace each other above the graph's start destination instead of stacking up.
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestinationId, false)
                .build()
            navController.navigate(item.itemId, navigationArguments, options)
        }
    }
    onTabReselectListener = onTabReselected
    navController.addOnDestinationChangedListener(StackedBottomNavigationListener(this))
}
