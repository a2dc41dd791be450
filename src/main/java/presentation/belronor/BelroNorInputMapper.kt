/*
 * Converts the kind of an input field into a BelroNor event singleton.
 */
package presentation.belronor

import app.mapping4.PresentationMapper
import com.galdenix.common.ui.input.InputType
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorEvent2 as BelroNorEvent

class BelroNorInputMapper : PresentationMapper<InputType, BelroNorEvent>() {

    override fun map(input: InputType): BelroNorEvent {
        // Text input yields BelroNorEventTwo and number input yields BelroNorEventOne; every other
        // input kind falls to BelroNorEventThree.
        return when (input) {
            is InputType.TextInputType -> BelroNorEvent.BelroNorEventTwo.INSTANCE
            is InputType.NumberInputType -> BelroNorEvent.BelroNorEventOne.INSTANCE
            else -> BelroNorEvent.BelroNorEventThree.INSTANCE
        }
    }

}
