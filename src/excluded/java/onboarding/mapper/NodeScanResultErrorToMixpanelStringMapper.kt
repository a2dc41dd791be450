package onboarding.mapper

import app.analytics.events.OnboardingEvent
import app.common.mapper2.UiMapper
import app.navigation.state.SupportCommand

class NodeScanResultErrorToMixpanelStringMapper :
    UiMapper<SupportCommand, OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType>() {
    override fun mapInput(from: SupportCommand): OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType {
        // Singleton commands are matched by equality, data-carrying ones by type.
        // UnknownErrorCommand passes its whole toString() as the error text, so the tracked value
        // depends on that class's string form. Every other command falls back to UnspecifiedError,
        // so a new command needs its own branch to be reported distinctly.
        return when (from) {
            SupportCommand.NodeWithCellularNotFoundCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.NodeWithCellularNotFoundError
            SupportCommand.ReplaceWithTelreTiaCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.ReplaceWithTelreTiaError
            SupportCommand.RestartModemNeededCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.RestartModemNeededError
            SupportCommand.NoMembershipAssociatedCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.NoMembershipAssociatedError
            SupportCommand.ShowDeviceOfflineCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.ShowDeviceOfflineError
            SupportCommand.StillLookingForPodCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.StillLookingForPodError
            SupportCommand.StillLookingForPodWithoutContactCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.StillLookingForPodWithoutContactError
            is SupportCommand.NodeWithNoInternetCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.FoundPodNoInternetError
            is SupportCommand.ShowNodeAlreadyClaimedCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.ClaimedPodFoundError
            is SupportCommand.ClaimNodeFailedDialogCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.ClaimNodeFailedError
            SupportCommand.WaitingForSignalCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.WaitingForSignalError
            is SupportCommand.UnknownErrorCommand -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.UnknownErrorType(from.toString())
            else -> OnboardingEvent.ViewEvent.ErrorDialogView.ErrorType.UnspecifiedError
        }
    }
}
