package securityevent

import com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel
import protectedevents.ProtectedEventListDialogCommand

/** How an event's host was read, as its badge tells it; tapping the badge of an encrypted (SNI) read explains it. */
sealed class SecurityEventQueryTypePresentation {
    abstract fun applyTo(viewModel: ProtectedEventListViewModel)

    object Sni : SecurityEventQueryTypePresentation() {
        override fun applyTo(viewModel: ProtectedEventListViewModel) {
            viewModel.notify(ProtectedEventListDialogCommand.DigitalShieldSniBadgeCommand)
        }
    }

    object Plain : SecurityEventQueryTypePresentation() {
        override fun applyTo(viewModel: ProtectedEventListViewModel) = Unit
    }
}
