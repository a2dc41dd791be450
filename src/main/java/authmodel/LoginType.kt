package authmodel

/** A way the global-auth login options offer to sign in: with a password, or with a passcode sent by e-mail. */
sealed class LoginType {
    object Password : LoginType()
    object Passcode : LoginType()
}
