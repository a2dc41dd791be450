package authmodel

/** The login options the global-auth host gave for an e-mail: an error, none, or the available login types. */
sealed class LoginTypes {
    object Error : LoginTypes()
    object Empty : LoginTypes()
    data class Available(val loginTypes: List<LoginType>) : LoginTypes()
}
