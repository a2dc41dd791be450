package app.subscription2

/**
 * Membership status of the location; only ExpiresSoon and InGracePeriod carry the time left.
 */
sealed class MembershipStatusDomainModel {
    object OnboardingIncomplete : MembershipStatusDomainModel()

    object Valid : MembershipStatusDomainModel()

    data class ExpiresSoon(val timeLeftInMilliseconds: Long) : MembershipStatusDomainModel()

    data class InGracePeriod(val timeLeftInMilliseconds: Long) : MembershipStatusDomainModel()

    object Expired : MembershipStatusDomainModel()
}
