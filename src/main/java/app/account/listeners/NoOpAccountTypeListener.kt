package app.account.listeners

import auth.domain2.AccountType
import accountrepository.PasswordResetMethodRepository as AccountTypeListener

/** No-op implementation of AccountTypeListener. */
class NoOpAccountTypeListener : AccountTypeListener {
  /**
   * Ignores every account type change.
   */
  override fun onAccountTypeChanged(accountType: AccountType) {}
}
