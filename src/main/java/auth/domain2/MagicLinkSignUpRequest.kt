package auth.domain2

/** The name callers use for [MagicLinkSignUpRequestDomainModel]. */
typealias MagicLinkSignUpRequest = MagicLinkSignUpRequestDomainModel
