package auth.domain2

/** The name callers use for [LoginWithEmailAndPasswordRequestDomainModel]. */
typealias LoginWithEmailRequest = LoginWithEmailAndPasswordRequestDomainModel
