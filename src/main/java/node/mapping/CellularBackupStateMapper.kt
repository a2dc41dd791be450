/*
 * Derives the cellular backup state shown for a node from two inputs: its enablement state and the
 * network mode.
 */
package node.mapping

import enablement.CellularBackupEnablementState
import mapper.DomainMapper
import com.galdenix.onboarding.domain.cellularbackup.CellularBackupState
import network.domain2.NetworkModeType

internal class CellularBackupStateMapper constructor() :
    DomainMapper<CellularBackupStateMapper.MapperInput, CellularBackupState>() {

    data class MapperInput(
        val enablementState: CellularBackupEnablementState,
        val networkMode: NetworkModeType
    )

    override fun map(
        input: MapperInput
    ): CellularBackupState {
        /**
         * An ongoing enable or disable takes priority over the network mode: Enabling gives
         * EnablingLte and Disabling gives Cancelled. Only when neither is ongoing does the mode
         * decide, so Mesh or Extender gives Enabled and any other mode gives Cancelled.
         */
        return when (input.enablementState) {
            is CellularBackupEnablementState.Ongoing.Enabling -> CellularBackupState.EnablingLte.INSTANCE
            is CellularBackupEnablementState.Ongoing.Disabling -> CellularBackupState.Cancelled.INSTANCE
            else -> when (input.networkMode) {
                is NetworkModeType.Mesh -> CellularBackupState.Enabled.INSTANCE
                is NetworkModeType.Extender -> CellularBackupState.Enabled.INSTANCE
                else -> CellularBackupState.Cancelled.INSTANCE
            }
        }
    }
}
