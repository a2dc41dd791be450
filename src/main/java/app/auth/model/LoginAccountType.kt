package app.auth.model

/**
 * The kind of partner account picked on the sign-in screen; it decides the regions offered and the
 * domain account type.
 */
sealed class LoginAccountType {
    object Residential : LoginAccountType()
    object Business : LoginAccountType()
    object Fibe : LoginAccountType()
    object Wireless : LoginAccountType()
    object Other : LoginAccountType()
}
