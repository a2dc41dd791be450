package auth.domain2

/** The name callers use for [SsoSignInLocationDomainModel]. */
typealias SsoSignInLocation = SsoSignInLocationDomainModel
