/*
 * Turns a network provider into a GatewayState. An ISP provider keeps its active flag and gets a
 * display name. An LTE provider keeps its active and error flags and gets a fixed title, both read
 * through Android resources.
 */
package app.presentation.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import network.usage.NetworkProvider
import presentation.isp.SolmeLioMostActiveDevicesStateMapper
import app.nodes.summary.GatewayState

class NetworkUsageUiMapper(
    private val resources: Resources,
    private val ispNamePresentationToUiMapper: SolmeLioMostActiveDevicesStateMapper
) : UiMapper<NetworkProvider, GatewayState>() {

    override fun mapInput(input: NetworkProvider): GatewayState {
        // The two branches are exhaustive over NetworkProvider. An ISP name is converted by
        // SolmeLioMostActiveDevicesStateMapper and then resolved with resources. LTE ignores any
        // name and adds hasError, which the ISP state does not carry.
        return when (input) {
            is NetworkProvider.Isp -> GatewayState.IspGatewayState(
                isActive = input.isActive,
                networkName = ispNamePresentationToUiMapper.map(input.ispName).resolveName(resources)
            )

            is NetworkProvider.Lte -> GatewayState.LteGatewayState(
                isActive = input.isActive,
                networkName = resources.getString(R.string.network_usage_lte_title),
                hasError = input.hasError
            )
        }
    }
}
