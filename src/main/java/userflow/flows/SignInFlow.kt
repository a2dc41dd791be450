/*
 * Declares the sign-in user flow. It finishes on the Verify Email screen or the Location Selection
 * action sheet, with a finish timeout of 15.
 */
package userflow.flows

import app.tracing.Logger2 as Logger
import com.galdenix.common.logger.debugging.logrecorder.UserFlow

class SignInFlow(logger: Logger) : UserFlow(
    flowName = "SignInFlow",
    logger = logger,
    finishTimeout = 15L,
    finishScreens = setOf(
        FlowScreen.VerifyEmailScreen,
        FlowScreen.LocationSelectionActionSheet
    )
)
