/*
 * Listens for navigation destination changes, logs each one under the Navigation tag and reports
 * the matching flow screen to the activity's launch debug recorder.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.logging2.ReportLogEntry
import com.galdenix.residential.ui.main.MainActivity
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ViewIds
import userflow.flows.FlowScreen

class DestinationChangeTracker(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.logger.log(
            ReportLogEntry.Factory.create(
                "Navigation",
                "destinationChanged:: destination:" + destination.label
            )
        )
        // Four known destinations map directly to screens. Any other destination counts as
        // onboarding when the current graph is node_onboarding; otherwise it becomes Undefined,
        // carrying the destination label.
        val screen = when (destination.id) {
            ViewIds.homeFragment -> FlowScreen.HomeScreen
            ViewIds.verifyEmailFragment -> FlowScreen.VerifyEmailScreen
            ViewIds.selectLocationActionSheet -> FlowScreen.LocationSelectionActionSheet
            ViewIds.launchFragment -> FlowScreen.LaunchWelcomeScreen
            else -> {
                // The graph is read from the activity's nav host controller, not from the
                // controller passed to this callback.
                val graphId = activity.navHostFragment.navController.graph.id
                if (graphId == R.id.node_onboarding) {
                    FlowScreen.OnboardingScreen
                } else {
                    FlowScreen.Undefined(destination.label.toString())
                }
            }
        }
        activity.appLaunchDebugLogRecorder.notifyDestinationReached(screen)
    }
}
