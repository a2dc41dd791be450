/*
 * Converts the domain model of the flex advanced settings into the presentation model. The
 * injected NetworkModeMapper handles the network mode, the lanIpSubnet string becomes a Subnet,
 * and both DNS strings are copied unchanged.
 */
package app.presentation.flex

import app.mapping4.PresentationMapper
import app.subnet.Subnet
import garrivia.FlexAdvancedSettingsDomainModel
import network.mapping.NetworkModeMapper

class FlexAdvancedSettingsDomainToPresentationMapper(
    private val networkModeDomainToPresentationMapper: NetworkModeMapper
) :
    PresentationMapper<FlexAdvancedSettingsDomainModel, FlexAdvancedSettingsPresentationModel>() {
    /**
     * An empty lanIpSubnet maps to NoSubnet, never to a CustomSubnet holding an empty string.
     */
    override fun map(input: FlexAdvancedSettingsDomainModel): FlexAdvancedSettingsPresentationModel {
        return FlexAdvancedSettingsPresentationModel(
            networkingMode = networkModeDomainToPresentationMapper.toPresentation(input.networkModeType),
            subnet = if (input.lanIpSubnet.isEmpty()) Subnet.NoSubnet else Subnet.Custom(
                input.lanIpSubnet
            ),
            primaryDns = input.primaryDns,
            secondaryDns = input.secondaryDns
        )
    }
}
