/*
 * Reduces a collection of sign-in states to a single AuthState by testing membership in a fixed
 * priority order. The first rule that matches wins, whatever order the collection is in. Account
 * types carried by a username-and-password state are converted through the injected account type
 * mapper.
 */
package mapper3

import app.auth.model.AuthState
import app.mapping4.PresentationMapper
import auth.domain2.SignInState

class LoginRegionCollectionMapper(
    private val loginAccountTypeDomainToPresentationMapper: InternetAccountTypeToLoginAccountTypeMapper
) : PresentationMapper<Collection<SignInState>, AuthState>() {

    override fun map(input: Collection<SignInState>): AuthState {
        // These are collected up front for the account-type branch. Only the first such state's
        // account types are used, and any later ones are ignored.
        val templateAccountTypes = input.filterIsInstance<SignInState.UsernameAndPasswordWithAccountType>()
        // Combined states are checked before the single ones
        return when {
            // For example, a collection holding LoggingIn, Failed and LoggedOut yields Verifying,
            // because this pair is tested first.
            input.contains(SignInState.LoggingIn) && input.contains(SignInState.Failed) -> AuthState.Verifying
            input.contains(SignInState.LoggingIn) && input.contains(SignInState.LoggedOut) -> AuthState.AwaitingEmail
            input.contains(SignInState.LoggingIn) -> AuthState.AwaitingPassword
            input.contains(SignInState.Failed) -> AuthState.Completed
            input.contains(SignInState.LoggedOut) -> AuthState.SignedOut
            // Any Sso state maps to SignedOut, the same as LoggedOut, but only when none of
            // LoggingIn, Failed or LoggedOut is present.
            input.filterIsInstance<SignInState.Sso>().isNotEmpty() -> AuthState.SignedOut
            // An empty collection, or one that matches none of these rules, reaches the else
            // branch and yields AwaitingEmail.
            templateAccountTypes.isNotEmpty() -> AuthState.UsernameAndPasswordWithAccountType(
                templateAccountTypes.first().accountTypes.map { account ->
                    loginAccountTypeDomainToPresentationMapper.toPresentation(account)
                }
            )
            else -> AuthState.AwaitingEmail
        }
    }
}
