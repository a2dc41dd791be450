/*
 * Holds the account URL as view state, empty until a value is supplied.
 */
package app.account.state

import app.valranor.contract.ViewState

data class AccountViewState(
  val accountUrl: String = "",
) : ViewState
