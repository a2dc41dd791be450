/*
 * Turns port-forwarding details into a settings item whose id is the external port and whose
 * subtitle joins both ports with a protocol label from string resources.
 */
package app.presentation.mapper2

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper
import app.settings.portforwarding.PortForwardingDetailsPresentationModel
import settings.SettingsItemUiModel

class TelroRaUiModelMapper(
    private val networkProtocolPresentationToUiModelMapper: NetworkProtocolPresentationToUiModelMapper,
    private val resources: Resources
) : UiMapper<PortForwardingDetailsPresentationModel, SettingsItemUiModel>() {
    override fun mapInput(input: PortForwardingDetailsPresentationModel): SettingsItemUiModel {
        val output = input as PortForwardingDetailsPresentationModel
        // For external port 8080, internal port 80 and a protocol labelled TCP, the id is "8080"
        // and the subtitle is "8080, 80, TCP".
        return SettingsItemUiModel(
            id = output.externalPort.toString(),
            title = output.name,
            subtitle = "${output.externalPort}, " +
                    "${output.internalPort}, " +
                    "${
                        resources.getString(
                            networkProtocolPresentationToUiModelMapper.map(output.protocol).labelResId
                        )
                    }"
        )
    }
}
