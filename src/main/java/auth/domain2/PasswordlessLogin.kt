package auth.domain2

/** The name callers use for [PasswordlessLoginDomainModel]. */
typealias PasswordlessLogin = PasswordlessLoginDomainModel
