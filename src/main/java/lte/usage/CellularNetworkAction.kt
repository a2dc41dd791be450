package lte.usage

import app.valranor.contract.ErrorState

/**
 * What a tap on the cellular usage card's status leads to: opening the details or settings, a SIM
 * or carrier error dialog, or confirming the switch to or from cellular.
 */
sealed class CellularNetworkAction : ErrorState() {
    object OpenCellularDetails : CellularNetworkAction()

    object OpenCellularSettings : CellularNetworkAction()

    object SimError : CellularNetworkAction()

    object SimErrorResolved : CellularNetworkAction()

    object CarrierError : CellularNetworkAction()

    object ActiveCellular : CellularNetworkAction()

    object InactiveCellular : CellularNetworkAction()
}
