package protectedevents

import com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel

/** Dialogs of the protected events page that explain what an event shows. */
abstract class ProtectedEventListDialogCommand : ProtectedEventListViewModel.Error() {

    /** Explains the badge of an event whose site was read from an encrypted (SNI) connection. */
    object DigitalShieldSniBadgeCommand : ProtectedEventListDialogCommand()
}
