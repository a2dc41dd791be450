package auth.domain2

/** A sign-in method an account offers: by magic link, or by e-mail and password. */
sealed class LoginType {
    object MagicLink : LoginType()
    object EmailAndPassword : LoginType()
}
