/*
 * Routes commands from a timeout card to its view. Navigation commands go straight to the view's
 * navigation callback. A dialog command only opens a dialog when it is the invalid device freeze
 * update error.
 */
package app.timeout.ui

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.timeout.presentation.InvalidDeviceFreezeUpdateError
import app.ui.dialog.createDialogOnView
import app.ui.support.CardCommandListener
import com.galdenix.wifi.ui.timeout.TimeoutCardView2
import com.plumewifi.plume.R

internal class TimeoutCardCommandHandler(private val timeoutView: TimeoutCardView2) :
    CardCommandListener {

    override fun onNavigationCommand(presentationDestination: PresentationDestination) {
        timeoutView.onNavigationCommand.invoke(presentationDestination)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Any other error state is ignored, so no dialog appears for it.
        if (dialogCommand == InvalidDeviceFreezeUpdateError) {
            createDialogOnView(
                view = timeoutView,
                title = R.string.invalid_device_freeze_update_error_message
            )
        }
    }
}
