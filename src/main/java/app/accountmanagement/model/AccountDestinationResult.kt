package app.accountmanagement.model

/** Where the account is managed: the account site (in the app), the partner's site, or nowhere. */
sealed class AccountDestinationResult {
    data class Url(val accountManagementUrl: String) : AccountDestinationResult()
    data class PartnerUrl(val accountManagementUrl: String) : AccountDestinationResult()
    object NotManageable : AccountDestinationResult()
}
