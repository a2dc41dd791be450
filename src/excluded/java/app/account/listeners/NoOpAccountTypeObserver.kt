package app.account.listeners

import auth.domain2.AccountType
import accountlisteners.AccountTypeObserver

/** No-op implementation of AccountTypeObserver. */
class NoOpAccountTypeObserver : AccountTypeObserver {
  /**
   * Ignores every account type change.
   */
  override fun onAccountTypeChanged(accountType: AccountType) {}
}
