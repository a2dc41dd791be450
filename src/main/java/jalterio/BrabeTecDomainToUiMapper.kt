package jalterio

import brabetec.ui.BrabeTecUiType
import app.common.mapper2.UiMapper
import app.phase.Mode

/**
 * Inverse of BrabeTecUiToDomainMapper; keep both tables matched so a value survives a round
 * trip.
 */
class BrabeTecDomainToUiMapper : UiMapper<Mode, BrabeTecUiType>() {
    override fun mapInput(input: Mode): BrabeTecUiType = when (input) {
        is Mode.ModeB -> BrabeTecUiType.WithPowerCableState
        is Mode.ModeC -> BrabeTecUiType.NoPowerCableState
        else -> BrabeTecUiType.UnknownNodeTypeState
    }
}
