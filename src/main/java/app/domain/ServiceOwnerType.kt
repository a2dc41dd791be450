package app.domain

/**
 * Who owns the location's LTE service: the customer, the service provider on the customer's
 * behalf, or nobody reported.
 */
sealed class ServiceOwnerType {
    object Unspecified : ServiceOwnerType()

    object Customer : ServiceOwnerType()

    object CspCustomer : ServiceOwnerType()
}
