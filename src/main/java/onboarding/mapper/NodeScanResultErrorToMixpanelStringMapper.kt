/*
 * Maps an onboarding support command to the error type that is reported with the error dialog
 * analytics event. Commands without data are matched by equality, while commands that carry data
 * are matched by their type and their contents are dropped. The one exception is an unknown error,
 * whose whole command text is kept. Any command not listed falls back to a generic unspecified
 * type, so new commands still map to something.
 */
package onboarding.mapper

import app.analytics.events.OnboardingEvent
import app.common.mapper2.UiMapper
import app.navigation.state.SupportCommand

class NodeScanResultErrorToMixpanelStringMapper :
    UiMapper<SupportCommand, OnboardingEvent.ViewEvent.ErrorDialog.ErrorType>() {
    override fun mapInput(from: SupportCommand): OnboardingEvent.ViewEvent.ErrorDialog.ErrorType {
        // Bare names match single instances by equality, and the is branches match any instance of
        // that type.
        return when (from) {
            SupportCommand.NodeWithCellularNotFoundCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.NodeWithCellularNotFoundError
            SupportCommand.ReplaceWithTelreTiaCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.ReplaceWithTelreTiaError
            SupportCommand.RestartModemNeededCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.RestartModemNeededError
            SupportCommand.NoMembershipAssociatedCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.NoMembershipAssociatedError
            SupportCommand.ShowDeviceOfflineCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.ShowDeviceOfflineError
            SupportCommand.StillLookingForPodCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.StillLookingForPodError
            SupportCommand.StillLookingForPodWithoutContactCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.StillLookingForPodWithoutContactError
            is SupportCommand.NodeWithNoInternetCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.FoundPodNoInternetError
            is SupportCommand.ShowNodeAlreadyClaimedCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.ClaimedPodFoundError
            is SupportCommand.ClaimNodeFailedDialogCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.ClaimNodeFailedError
            SupportCommand.WaitingForSignalCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.WaitingForSignalError
            is SupportCommand.UnknownErrorCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.UnknownErrorType(from.toString())
            else -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.UnspecifiedError
        }
    }
}
