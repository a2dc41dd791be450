/*
 * Converts each service status into the cellular signal state shown in the UI, with one branch per
 * status. The five fixed statuses map to fixed signal states. NoSignal and NotActive copy their
 * callSupportEnabled flag into the result, and NotActive also copies its serviceOwnerCspCustomer
 * value.
 */
package statemapping

import app.accesspoint.ServiceStatus
import app.common.mapper2.UiMapper
import ui.cellular.CellularSignalState

class EventToStateMapper : UiMapper<ServiceStatus, CellularSignalState>() {
    override fun mapInput(input: ServiceStatus): CellularSignalState {
        return when (input) {
            ServiceStatus.Unavailable -> CellularSignalState.WaitingForSignal
            ServiceStatus.Initializing -> CellularSignalState.ExcellentSignal
            ServiceStatus.Checking -> CellularSignalState.GoodSignal
            ServiceStatus.Ready -> CellularSignalState.FairSignal
            ServiceStatus.Failed -> CellularSignalState.PoorSignal
            is ServiceStatus.NoSignal -> CellularSignalState.NoSignal(input.callSupportEnabled)
            is ServiceStatus.NotActive -> CellularSignalState.NotActiveSignal(
                input.serviceOwnerCspCustomer,
                input.callSupportEnabled
            )
        }
    }
}
