/*
 * Lists membership outcomes: no action, or starting versus subscribing, both carrying the
 * subscription status.
 */
package app.subscription2

sealed class MembershipAction {
    /**
     * One shared object for the no-action case.
     */
    object MembershipActionNone : MembershipAction()

    data class StartMembership(
        val subscriptionStatusDomainModel: SubscriptionStatusDomainModel
    ) : MembershipAction()

    data class SubscribeForMembership(
        val subscriptionStatusDomainModel: SubscriptionStatusDomainModel
    ) : MembershipAction()
}
