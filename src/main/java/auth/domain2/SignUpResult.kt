package auth.domain2

/** Outcome of an e-mail and password sign-up: the account was made, or it was not (the e-mail was already pending and was signed in). */
sealed class SignUpResult {
    object Success : SignUpResult()
    object Failure : SignUpResult()
}
