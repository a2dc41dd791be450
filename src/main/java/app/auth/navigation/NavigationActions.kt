package app.auth.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.ActionOnlyNavDirections as ActionIdDirections

/**
 * Helper utility for navigating.
 */
object NavigationActions {
    /**
     * Wraps a bare action id so callers without generated directions can navigate.
     */
    fun NavController.navigateTo(
        @IdRes actionId: Int
    ) = navigate(
        ActionIdDirections(actionId = actionId)
    )
}
