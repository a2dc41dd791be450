package auth.domain2

/** The name callers use for [LoginResponseDomainModel]. */
typealias LoginResponse = LoginResponseDomainModel
