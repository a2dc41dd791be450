package app.settings2

import app.valranor.contract.ErrorState
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent

/**
 * Port-assignment navigation outcome, carried as an error state with its event.
 */
internal sealed class TelroRaResult : ErrorState() {
    data class SetNavigationResult(val protocol: TelroRaEvent) : TelroRaResult()
}
