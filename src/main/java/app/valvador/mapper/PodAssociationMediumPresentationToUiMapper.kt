/*
 * Maps a presentation connection medium to the association view's medium. Ethernet keeps its
 * drawConnection_getter flag, and Wifi copies frequency and channel while delegating strength to
 * ConnectionStrengthPresentationToUiMapper. NoMedium becomes Unknown.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import com.galdenix.common.ui.widget.devicenowassociationview.model.ConnectionMedium as ConnectionMediumUi
import device.presentation2.ConnectionMedium

class PodAssociationMediumPresentationToUiMapper(
    private val connectionStrengthPresentationToUiMapper: ConnectionStrengthPresentationToUiMapper
) : UiMapper<ConnectionMedium, ConnectionMediumUi>() {

    override fun mapInput(input: ConnectionMedium): ConnectionMediumUi {
        // With no else branch, adding a ConnectionMedium subtype fails compilation until it is
        // mapped here.
        return when (input) {
            is ConnectionMedium.Ethernet -> ConnectionMediumUi.Ethernet(
                drawConnection = input.drawConnection_getter
            )

            is ConnectionMedium.Wifi -> ConnectionMediumUi.Wifi(
                frequency = input.frequency,
                channel = input.channel,
                connectionStrength = connectionStrengthPresentationToUiMapper.map(
                    input.connectionStrength
                )
            )

            // AssociationPresentationToUiMapper also yields Unknown for a null node medium, so
            // both cases look the same in the view.
            ConnectionMedium.NoMedium -> ConnectionMediumUi.Unknown
        }
    }
}
