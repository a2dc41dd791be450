/*
 * Presentation-side membership states; only ExpiresSoon and InGracePeriod carry a value, the
 * remaining time in milliseconds, which the status mapper copies unchanged.
 */
package com.galdenix.residential.presentation.membership.model

sealed class MembershipStatusPresentationModel {
    object Expired : MembershipStatusPresentationModel()
    object OnboardingIncomplete : MembershipStatusPresentationModel()
    object Valid : MembershipStatusPresentationModel()
    data class ExpiresSoon(val timeLeftInMilliseconds: Long) : MembershipStatusPresentationModel()
    data class InGracePeriod(val timeLeftInMilliseconds: Long) : MembershipStatusPresentationModel()
}
