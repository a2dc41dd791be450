/*
 * Reports available sign-in methods as a collection of sign-in states, or none.
 */
package auth.domain2

sealed class AuthMethodsState {

    data class AuthenticationMethods(val methods: Collection<SignInState>) : AuthMethodsState()
    object NoMethods : AuthMethodsState()
}
