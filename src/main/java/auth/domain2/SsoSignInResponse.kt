package auth.domain2

/** The name callers use for [SsoSignInResponseDomainModel]. */
typealias SsoSignInResponse = SsoSignInResponseDomainModel
