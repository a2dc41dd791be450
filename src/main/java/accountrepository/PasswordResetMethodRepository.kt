package accountrepository

import auth.domain2.AccountType

/** Asks the cloud for a password reset for an account type (read by GetPasswordResetMethodUseCaseImpl). */
interface PasswordResetMethodRepository {
    suspend fun requestReset(accountType: AccountType)
}
