package app.domain.usecase

import app.person.model2.CustomerDomainModel
import auth.domain2.MagicLinkSignUpRequestDomainModel
import auth.domain2.PasswordlessLoginDomainModel

/** Magic links, password reset and token checks of the account (implemented by AuthenticationSupportDataRepository). */
interface AccountRepository {
    suspend fun sendMagicLinkForSignUp(request: MagicLinkSignUpRequestDomainModel): PasswordlessLoginDomainModel
    suspend fun sendMagicLinkForSignIn(email: String): PasswordlessLoginDomainModel
    suspend fun resetPassword(email: String)
    suspend fun tokenVerification(): CustomerDomainModel
}
