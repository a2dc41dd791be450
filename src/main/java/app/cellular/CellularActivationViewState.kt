/*
 * Immutable view state holding the cellular service status, which defaults to Unavailable.
 */
package app.cellular

import app.accesspoint.ServiceStatus
import app.valranor.contract.ViewState

data class CellularActivationViewState(val cellularActivationState: ServiceStatus = ServiceStatus.Unavailable) : ViewState
