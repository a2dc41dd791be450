package auth.domain2

/** The name callers use for [LoginWithGlobalAuthRequestDomainModel]. */
typealias LoginWithGlobalAuthRequest = LoginWithGlobalAuthRequestDomainModel
