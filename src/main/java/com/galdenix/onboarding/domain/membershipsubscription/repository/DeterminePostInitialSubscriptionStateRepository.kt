package com.galdenix.onboarding.domain.membershipsubscription.repository

import membership.MembershipSubscriptionStep

/**
 * Decides which onboarding step follows the initial membership subscription.
 */
interface DeterminePostInitialSubscriptionStateRepository {
    suspend fun determineState(): MembershipSubscriptionStep
}
