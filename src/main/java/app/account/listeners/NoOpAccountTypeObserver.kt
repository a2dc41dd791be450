/*
 * Discards every account-type change and behaves the same as NoOpAccountTypeListener.
 */
package app.account.listeners

import auth.domain2.AccountType
import accountrepository.PasswordResetMethodRepository

/** No-op implementation of PasswordResetMethodRepository. */
class NoOpAccountTypeObserver : PasswordResetMethodRepository {
  override fun onAccountTypeChanged(accountType: AccountType) {}
}
