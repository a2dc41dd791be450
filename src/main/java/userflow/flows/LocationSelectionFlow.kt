/*
 * Declares the location-selection user flow. It finishes on the Home or Onboarding screen, with a
 * finish timeout of 15.
 */
package userflow.flows

import app.tracing.Logger2 as Logger
import com.galdenix.common.logger.debugging.logrecorder.UserFlow

class LocationSelectionFlow(
    logger: Logger
) : UserFlow(
    flowName = "LocationSelectionFlow",
    logger = logger,
    finishTimeout = 15L,
    finishScreens = setOf(
        FlowScreen.HomeScreen,
        FlowScreen.OnboardingScreen
    )
)
