/*
 * Declares the app-launch user flow for the log recorder. It finishes on the Home, Onboarding or
 * Welcome screen, with a finish timeout of 30.
 */
package userflow.flows

import app.tracing.Logger2 as Logger
import com.galdenix.common.logger.debugging.logrecorder.UserFlow

class AppLaunchFlow(logger: Logger) : UserFlow(
    flowName = "AppLaunchFlow",
    logger = logger,
    finishTimeout = 30L,
    finishScreens = setOf(
        FlowScreen.HomeScreen,
        FlowScreen.OnboardingScreen,
        FlowScreen.WelcomeScreen
    )
)
