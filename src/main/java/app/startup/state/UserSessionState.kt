/*
 * Lists the session states a user can be in as a sealed hierarchy of onboarding states, signed
 * out, and gateway states, so a when over it can be exhaustive. Most cases are singleton objects;
 * only Onboarded, AccountBlockedPendingMigration and GatewayUnclaimed carry data.
 */
package app.startup.state

sealed class UserSessionState {
    sealed class OnboardingState(val isOnboardingPending: Boolean) : UserSessionState() {
        /**
         * Every object case passes false here, as does AccountBlockedPendingMigration whatever
         * isMigrated is, so Onboarded is the only case for which this can return true.
         */
        open fun isEnabled(): Boolean = isOnboardingPending

        object OnboardingNotStarted : OnboardingState(false)

        object OnboardingInProgress : OnboardingState(false)

        object OnboardingRequired : OnboardingState(false)

        object OnboardingSkipped : OnboardingState(false)

        data class Onboarded(
            /**
             * Whether the user should be prompted to select a location.
             */
            val shouldPromptLocationSelection: Boolean,
        ) : OnboardingState(shouldPromptLocationSelection) {
            /**
             * Returns the same value passed up as isOnboardingPending, so
             * Onboarded(true).isEnabled() is true and Onboarded(false).isEnabled() is false.
             */
            override fun isEnabled(): Boolean = shouldPromptLocationSelection
        }

        data class AccountBlockedPendingMigration(
            val deepLinkUrl: String,
            val isMigrated: Boolean,
        ) : OnboardingState(false)
    }

    object SignedOut  : UserSessionState()

    sealed class GatewayState : UserSessionState() {
        object PrimaryNetworkRequired : GatewayState()

        object WaitingForGatewayOnline : GatewayState()

        object PrimaryNetworkIncomplete : GatewayState()

        data class GatewayUnclaimed(
            val isModemOnBoardingEnabled: Boolean,
            val isNodeTypeSelectionEnabled: Boolean,
        ) : GatewayState()

        object FirmwareUpdateRequired : GatewayState()

        object AddNodesRequired : GatewayState()

        object GatewayBeldaVexRequired : GatewayState()

        object BeldaVexRequired : GatewayState()

        object SetupPersonRequired : GatewayState()

        object WaitingForTelretia : GatewayState()

        object OnboardingComplete : GatewayState()
    }
}
