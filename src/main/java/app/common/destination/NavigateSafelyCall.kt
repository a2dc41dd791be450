package app.common.destination

import androidx.navigation.NavController

/**
 * Call form of [NavigationDestination.navigateSafely] that takes the destination as the first argument.
 */
fun navigateSafely(destinationId: NavigationDestination, featureKey: String, navController: NavController) =
    destinationId.navigateSafely(featureKey, navController)
