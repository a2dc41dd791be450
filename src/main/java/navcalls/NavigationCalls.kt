package navcalls

import androidx.navigation.NavController

/**
 * Navigates by an action id (DataContextDestinationMapper passes the controller with its parameter name and the
 * controller to navigate).
 */
object NavigationCalls {
    fun navigate(receiver: NavController, receiverName: String, actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }
}
