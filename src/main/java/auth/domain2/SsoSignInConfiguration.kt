package auth.domain2

/** The name callers use for [SsoSignInConfigurationDomainModel]. */
typealias SsoSignInConfiguration = SsoSignInConfigurationDomainModel
