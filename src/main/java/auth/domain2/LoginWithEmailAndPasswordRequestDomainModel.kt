/*
 * An email and password pair for an email login request.
 */
package auth.domain2

data class LoginWithEmailAndPasswordRequestDomainModel(val email: String, val password: String)
