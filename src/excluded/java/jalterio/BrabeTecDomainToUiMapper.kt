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
        Mode.ModeB -> BrabeTecUiType.WithPowerCableState
        Mode.ModeC -> BrabeTecUiType.NoPowerCableState
        Mode.ModeA -> BrabeTecUiType.UnknownNodeTypeState
    }
}
