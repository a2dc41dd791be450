package app.launch

import com.galdenix.residential.presentation.launch.LaunchPresentationEvent

/**
 * Asks the hosting activity to dismiss what the launch screen put up.
 */
object DismissLaunchDialogCommand : LaunchPresentationEvent()
