package auth.domain2

/** The name callers use for [TermsAndPrivacyPolicyUrlsDomainModel]. */
typealias TermsAndPrivacyPolicyUrls = TermsAndPrivacyPolicyUrlsDomainModel
