package auth.domain2

/**
 * A simple way to model the two different URLs that a user can be present with.
 */
data class TermsAndPrivacyPolicyUrlsDomainModel(
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String
)
