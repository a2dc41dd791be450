package repository

import auth.domain2.LoginWithEmailAndPasswordResult
import auth.domain2.LoginWithEmailRequest

/** Login with email and password (implemented by LoginAuthenticationDataRepository). */
interface LoginWithCredentialsRepository {
    suspend fun authenticate(input: LoginWithEmailRequest): LoginWithEmailAndPasswordResult
}
