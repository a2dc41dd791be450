package accountrepository

import auth.domain2.AccountType

/**
 * Told the account type a sign-up link is asked for (read by GetCreateAccountLinkUseCaseImpl);
 * app.account.listeners.NoOpAccountTypeObserver implements it (imported there as AccountTypeObserver).
 */
interface CreateAccountRepository {
    fun onAccountTypeChanged(accountType: AccountType)
}
