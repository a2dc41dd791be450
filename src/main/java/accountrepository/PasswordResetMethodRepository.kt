package accountrepository

import auth.domain2.AccountType

/**
 * Told the account type a password reset is asked for (read by GetPasswordResetMethodUseCaseImpl);
 * app.account.listeners.NoOpAccountTypeListener implements it (imported there as AccountTypeListener).
 */
interface PasswordResetMethodRepository {
    fun onAccountTypeChanged(accountType: AccountType)
}
