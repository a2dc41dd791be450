package repository

import auth.domain2.LoginWithGlobalAuthRequest

/** Login with the global-auth tokens (implemented by LoginAuthenticationDataRepository). */
interface LoginWithGlobalAuthRepository {
    suspend fun authenticate(input: LoginWithGlobalAuthRequest)
}
