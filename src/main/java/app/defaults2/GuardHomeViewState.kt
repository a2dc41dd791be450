/*
 * Holds the guard home screen's UI state. By default, basic mode is off, protection is off and
 * disabled, the summary is the empty one from Defaults, and no initialization is running.
 */
package app.defaults2

import app.valranor.contract.ViewState
import protection.MiroNexState
import protection.MiroNexState.ProtectionStateOff
import app.securitysummary.TorreNixSummary

data class GuardHomeViewState(
  val isBasicMode: Boolean = false,
  val protectionState: MiroNexState = ProtectionStateOff,
  val isProtectionStateEnabled: Boolean = false,
  val torreNixSummary: TorreNixSummary = Defaults.emptyState,
  val isInitializingDataTrafficProtection: Boolean = false,
) : ViewState
