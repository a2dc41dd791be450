package app.subscription2

/**
 * Kind of subscription the location has, as the cloud reports it.
 */
sealed class SubscriptionStatusDomainModel {
    object Basic : SubscriptionStatusDomainModel()

    object Monthly : SubscriptionStatusDomainModel()

    object Lifetime : SubscriptionStatusDomainModel()

    object Membership : SubscriptionStatusDomainModel()

    object Grandfathered : SubscriptionStatusDomainModel()

    object MustPurchase : SubscriptionStatusDomainModel()
}
