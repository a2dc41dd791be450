package onboarding.mapper

import app.analytics.events.OnboardingEvent
import app.common.mapper2.UiMapper
import app.navigation.state.SupportCommand

class NodeScanResultErrorToMixpanelStringMapper :
    UiMapper<SupportCommand, OnboardingEvent.ViewEvent.ErrorDialog.ErrorType>() {
    override fun mapInput(from: SupportCommand): OnboardingEvent.ViewEvent.ErrorDialog.ErrorType {
        // Singleton commands are matched by equality, data-carrying ones by type. Every other command
        // falls back to UnspecifiedError, so a new command needs its own branch to be reported distinctly.
        return when (from) {
            // The build's SupportCommand has no named singletons for the other errors; the wait running out
            // (NoArgCommandA, sent by the gateway-online view model) is the still-looking one.
            SupportCommand.NoArgCommandA -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.StillLookingForPodError
            is SupportCommand.NodeWithNoInternetCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.FoundPodNoInternetError
            is SupportCommand.ShowNodeAlreadyClaimedCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.ClaimedPodFoundError
            is SupportCommand.ClaimNodeFailedDialogCommand -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.ClaimNodeFailedError
            else -> OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.UnspecifiedError
        }
    }
}
