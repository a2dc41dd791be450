package app.launch

import com.galdenix.residential.presentation.launch.LaunchPresentationEvent

/**
 * Asks the launch screen to open a web page.
 */
data class OpenBrowserDialogCommand(val url: String) : LaunchPresentationEvent()
