/*
 * Holds device profile UI state, whose profile step defaults to the shared finish-step instance.
 */
package app.device

import app.valranor.contract.ViewState
import device.presentation2.Step

data class DeviceProfileActionViewState(
  val personProfile: Step = Step.Finish.INSTANCE
) : ViewState
