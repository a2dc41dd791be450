/*
 * Carries the protocol chosen as a TelroRaEvent, typed as an ErrorState subclass.
 */
package app.settings2

import app.valranor.contract.ErrorState
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent

sealed class TelroRaResult : ErrorState() {
    data class SetProtocolResult(val protocol: TelroRaEvent) : TelroRaResult()
}
