/*
 * Lets a NavController follow a navigation action by its resource ID alone, passing no arguments.
 */
package app.auth.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.ActionOnlyNavDirections

/**
 * Helper utility for navigating.
 */
object NavigationActions {
    fun NavController.navigateTo(
        @IdRes actionId: Int
    ) = navigate(
        ActionOnlyNavDirections(actionId = actionId)
    )
}
