package app.account.listeners

import auth.domain2.AccountType
import accountrepository.PasswordResetMethodRepository as AccountTypeObserver

/** No-op implementation of AccountTypeObserver. */
class NoOpAccountTypeObserver : AccountTypeObserver {
  /**
   * Ignores every account type change.
   */
  override fun onAccountTypeChanged(accountType: AccountType) {}
}
