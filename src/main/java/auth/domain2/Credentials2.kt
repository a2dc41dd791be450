/*
 * Holds sign-in credentials as either email and password, or username, password, account type and
 * auto sign-in flag.
 */
package auth.domain2

sealed class Credentials2 {
    data class EmailPassword(val email: String, val password: String) : Credentials2()
    data class UsernameAndPasswordWithAccountType(
        val userName: String,
        val password: String,
        val accountType: AccountType,
        val isAutoSignIn: Boolean
    ) : Credentials2()
}
