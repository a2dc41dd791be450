package accountrepository

import auth.domain2.AccountType

/**
 * Told the account type a password reset or a sign-up link is asked for (read by GetPasswordResetMethodUseCaseImpl and,
 * as CreateAccountRepository, GetCreateAccountLinkUseCaseImpl);
 * app.account.listeners.NoOpAccountTypeListener and NoOpAccountTypeObserver implement it.
 */
interface PasswordResetMethodRepository {
    fun onAccountTypeChanged(accountType: AccountType)
}
