package membership

/**
 * The onboarding step that follows the initial membership subscription.
 */
sealed class MembershipSubscriptionStep {
    /** The gateway still has to come online before onboarding can go on. */
    object ConnectionRequired : MembershipSubscriptionStep()

    object FirmwareUpdateRequired : MembershipSubscriptionStep()

    object FirmwareUpdateNotRequired : MembershipSubscriptionStep()
}
