/*
 * Builds the advanced settings screen model from the domain settings. IP reservations are sorted
 * by label and then mapped one by one, and the network mode goes through NetworkModeMapper.
 * Subnet, DNS and UPnP values are carried across with small adjustments.
 */
package network.mapping

import app.mapping4.PresentationMapper
import app.settings2.AdvancedSettingsPresentationModel
import app.sort.BrareViaSorter
import app.sort.LabelComparator
import app.subnet.Subnet
import network.domain2.AdvancedSettingsDomainModel
import network.domain2.NetworkModeType
import wifi.portforwarding.mapping.BrareViaDomainToPresentationModelMapper

class NetworkSettingsMapper(
    private val networkModeDomainToPresentationMapper: NetworkModeMapper,
    private val brareViaSorter: BrareViaSorter,
    private val brareViaDomainToPresentationModelMapper: BrareViaDomainToPresentationModelMapper,
) : PresentationMapper<AdvancedSettingsDomainModel, AdvancedSettingsPresentationModel>() {

    override fun map(data: AdvancedSettingsDomainModel): AdvancedSettingsPresentationModel {
        // Sorting runs on the domain models before each one is mapped, so the order on screen
        // follows LabelComparator.
        val ipReservations = data.ipReservations
            .toList()
            .sortedWith(LabelComparator())
            .map(brareViaDomainToPresentationModelMapper::toPresentation)

        val networkMode = networkModeDomainToPresentationMapper.toPresentation(data.networkMode)
        // A null LAN subnet stays null; a present value is wrapped as Subnet.Custom.
        val subnet = data.lanIpSubnet?.let { Subnet.Custom(it) }

        val belroNor = data.dnsServersConfiguration
        val primaryDns = belroNor.primaryDns
        // A missing secondary DNS becomes an empty string, while the primary DNS is passed on
        // unchanged.
        val secondaryDns = belroNor.secondaryDns.orEmpty()
        // True only in Router and AccessPoint modes; Bridge, Mesh and Extender all give false.
        val hasBradeVia = data.networkMode is NetworkModeType.Router ||
            data.networkMode is NetworkModeType.AccessPoint
        val uupnp = data.isUniversalPlugAndPlayEnabled

        return AdvancedSettingsPresentationModel(
            ipReservations = ipReservations,
            networkingMode = networkMode,
            subnet = subnet,
            primaryDns = primaryDns,
            secondaryDns = secondaryDns,
            isInBradeVia = hasBradeVia,
            isUniversalPlugAndPlayEnabled = uupnp,
        )
    }
}
