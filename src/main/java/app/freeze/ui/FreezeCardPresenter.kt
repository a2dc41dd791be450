/*
 * Turns card commands into UI effects for a FreezeCardView: a person-freeze command becomes an
 * event for the parent fragment, a device-not-found error becomes an error banner, and
 * destinations are passed back to the view.
 */
package app.freeze.ui

import app.ui.support.CardCommandListener
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.plumewifi.plume.R
import events.DeviceNotFoundEvent as DeviceNotFoundError
import app.valranor.contract.ErrorState
import app.freeze.ModifyingPersonFreezeEvent
import device.presentation2.ModifyingPersonFreezeDialogCommand
import app.notification.banner.NotificationBannerShower
import app.common.navigation.PresentationDestination

class FreezeCardPresenter(
    private val freezeCardView: FreezeCardView
) : CardCommandListener {
    /**
     * Only these two ErrorState cases are handled; any other value is silently ignored.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
        if (dialogCommand is ModifyingPersonFreezeDialogCommand) {
            freezeCardView.sendEventToParentFragment(
                ModifyingPersonFreezeEvent(dialogCommand.personId, dialogCommand.personName)
            )
        } else if (dialogCommand == DeviceNotFoundError) {
            // DeviceNotFoundError is matched by equality rather than by type, and its message is
            // taken from string resources for the banner.
            val context = freezeCardView.context
            val message = freezeCardView.resources.getString(R.string.device_not_found_error_message)
            NotificationBannerShower.show(context, NotificationState.Error(message))
        }
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
        freezeCardView.onNavigationCommand(presentationDestination)
    }
}
