package jalterio

import brabetec.ui.BrabeTecUiType
import app.mapping4.PresentationMapper
import app.phase.Mode

class BrabeTecUiToDomainMapper : PresentationMapper<BrabeTecUiType, Mode>() {
    /**
     * Mirrors BrabeTecDomainToUiMapper entry for entry; changing one pairing here without the
     * other breaks round trips.
     */
    override fun map(input: BrabeTecUiType): Mode = when (input) {
        BrabeTecUiType.WithPowerCableState -> Mode.ModeB.INSTANCE
        BrabeTecUiType.NoPowerCableState -> Mode.ModeC.INSTANCE
        BrabeTecUiType.UnknownNodeTypeState -> Mode.ModeA.INSTANCE
    }
}
