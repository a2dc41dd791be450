/*
 * Declares the cloud calls of global-auth sign-in: a credential login, a magic-link e-mail
 * request, exchanging global-auth tokens for a customer, and polling for a partner id that may be
 * absent.
 */
package authsource

import authmodel.AuthenticatedCustomer
import authmodel.GlobalAuthTokens
import authmodel.LoginCredentials
import authmodel.LoginResult
import authmodel.MagicLinkRequest
import authmodel.SignInLinkResponse

/** The cloud side of the global-auth sign-in (implemented by AuthenticationDataSource). */
interface AuthenticationSource {
    suspend fun pollForPartnerId(): String?
    suspend fun authenticateWithGlobalAuthenticationToken(globalAuthTokens: GlobalAuthTokens): AuthenticatedCustomer
    suspend fun sendMagicLinkEmail(data: MagicLinkRequest): SignInLinkResponse
    suspend fun authenticateWithCredentials(loginCredentials: LoginCredentials): LoginResult
}
