package subscriptiondomain

/**
 * Length of the subscription term; CustomTerm carries the length in months.
 */
sealed class SubscriptionTermDomainModel {
    object NoTerm : SubscriptionTermDomainModel()

    object Annual : SubscriptionTermDomainModel()

    object MonthlyTerm : SubscriptionTermDomainModel()

    data class CustomTerm(val termMonths: Int) : SubscriptionTermDomainModel()
}
