package app.startup.state

sealed class UserSessionState {
    /**
     * isOnboardingPending is false for every variant except Onboarded, where it mirrors
     * shouldPromptLocationSelection.
     */
    sealed class OnboardingState(val isOnboardingPending: Boolean) : UserSessionState() {
        /**
         * By default returns isOnboardingPending, so it is true only for Onboarded with
         * shouldPromptLocationSelection set.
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
            override fun isEnabled(): Boolean = shouldPromptLocationSelection
        }

        /**
         * Holds the deep link and migration flag, yet reports onboarding as not pending.
         */
        data class AccountBlockedPendingMigration(
            val deepLinkUrl: String,
            val isMigrated: Boolean,
        ) : OnboardingState(false)
    }

    object SignedOut  : UserSessionState()

    sealed class GatewayState : UserSessionState() {
        object GatewayMissing : GatewayState()

        object GatewayOffline : GatewayState()

        object GatewayClaimPending : GatewayState()

        /**
         * Carries the flags that choose which claim flow to offer; the other gateway states carry
         * no data.
         */
        data class GatewayUnclaimed(
            val isModemOnBoardingEnabled: Boolean,
            val isNodeTypeSelectionEnabled: Boolean,
        ) : GatewayState()

        object GatewayUpdating : GatewayState()

        object GatewayRebooting : GatewayState()

        object GatewayConnecting : GatewayState()

        object GatewayDisconnected : GatewayState()

        object GatewayUnavailable : GatewayState()

        object GatewayUnsupported : GatewayState()

        object GatewayReady : GatewayState()
    }
}
