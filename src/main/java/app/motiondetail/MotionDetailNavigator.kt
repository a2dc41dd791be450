package app.motiondetail

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import com.galdenix.common.logger.globalLogger

/**
 * Where the motion screen's devices summary (MotionDestination.Detail) leads. No action id leads from the motion
 * screen to the motion detection devices screen: it navigates nowhere and logs.
 */
object MotionDetailNavigator : NavigationDestination {
    override fun navigate(navController: NavController) {
        globalLogger.warn("MotionDetailNavigator: no action from the motion screen to its devices screen")
    }
}
