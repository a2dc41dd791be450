package app.router

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation6.ArgumentsProvider

/**
 * Navigates by Safe Args directions; an action the current screen does not have, or one that leads
 * to the screen already shown, is logged and not navigated.
 */
object NavigationSafeUtils {

    private const val TAG = "NavigationLog_TAG"

    fun navigateSafe(navController: NavController, directions: NavDirections) {
        val action = navController.currentDestination?.getAction(directions.actionId)
            ?: navController.graph.getAction(directions.actionId)
        when {
            action == null -> return logIllegalNavigation("null")
            navController.currentDestination?.id == action.destinationId ->
                return logIllegalNavigation(action.destinationId.toString())
            navController.graph.findNode(action.destinationId) == null ->
                logIllegalNavigation(action.destinationId.toString())
            else -> Log.d(TAG, "navigateSafe: navigateTo -> id:${action.destinationId}")
        }
        navController.navigate(directions)
    }

    /** The same, for an action given by its id and arguments. */
    fun navigateSafe(navController: NavController, directions: ArgumentsProvider) {
        navigateSafe(navController, ActionDirections(directions.id, directions.arguments ?: Bundle()))
    }

    fun navigateSafely(navController: NavController, directions: NavDirections) {
        navigateSafe(navController, directions)
    }

    private fun logIllegalNavigation(id: String) {
        Log.d(TAG, "navigateSafe: Illegal navigation attempt, node with id $id not found")
    }

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections
}
