package auth.domain2

sealed class SignInState {
    object LoggedOut : SignInState()
    object LoggingIn : SignInState()
    object Cancelled : SignInState()
    data class Sso(val isSessionShareEnabled: Boolean) : SignInState()
    object Failed : SignInState()
    /**
     * Every instance equals every other, so equality checks treat it as one value even though each
     * construction creates a new object.
     */
    class UsernameAndPasswordWithAccountType : SignInState() {
        override fun equals(other: Any?): Boolean =
            this === other || other is UsernameAndPasswordWithAccountType

        // accountTypes is never set and every instance is equal, so all instances share one hash
        override fun hashCode(): Int = UsernameAndPasswordWithAccountType::class.hashCode()

        // accountTypes is never set, so it is always empty
        val accountTypes: Collection<AccountType> get() = emptyList()

        override fun toString(): String = "UsernameAndPasswordWithAccountType(accountTypes=null)"
    }
}
