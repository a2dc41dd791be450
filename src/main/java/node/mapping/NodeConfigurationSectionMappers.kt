/*
 * Copies the PPPoE, static IPv4 and uplink sections of a pod's domain configuration into their
 * Bluetooth models. There is one mapper per section and none of them holds state, so each can be
 * called on its own and in any order.
 */
package node.mapping

import app.node.domain.PppoeDomainModel
import app.node.domain.StaticIpv4DomainModel
import app.node.domain.UplinkDomainModel
import app.onboarding.model.PppoeBluetoothModel
import app.onboarding.model.StaticIpv4BluetoothModel
import app.onboarding.model.UplinkBluetoothModel
import domainconversion.DomainToDataMapper

/** The sections of a pod's configuration as written to it over Bluetooth (NodeConfigurationDataMapper's parts). */
internal class PppoeDomainToBluetoothMapper : DomainToDataMapper<PppoeDomainModel, PppoeBluetoothModel>() {
    /**
     * Every field is copied unchanged, including the password; nothing is checked, trimmed or
     * encoded here.
     */
    override fun mapToData(input: PppoeDomainModel) = PppoeBluetoothModel(
        enabled = input.enabled,
        username = input.username,
        password = input.password
    )
}

internal class StaticIpv4DomainToBluetoothMapper : DomainToDataMapper<StaticIpv4DomainModel, StaticIpv4BluetoothModel>() {
    /**
     * All six values pass through in whatever form the domain model holds them, since no address
     * is parsed or validated on the way.
     */
    override fun mapToData(input: StaticIpv4DomainModel) = StaticIpv4BluetoothModel(
        enabled = input.enabled,
        ip = input.ip,
        subnet = input.subnet,
        gateway = input.gateway,
        primaryDns = input.primaryDns,
        secondaryDns = input.secondaryDns
    )
}

internal class NodeConfigurationUplinkDomainToBluetoothMapper :
    DomainToDataMapper<UplinkDomainModel, UplinkBluetoothModel>() {
    /**
     * Only the names differ: vlan becomes VLAN and qualityOfService becomes QoS, while the values
     * are copied as they are.
     */
    override fun mapToData(input: UplinkDomainModel) = UplinkBluetoothModel(
        enabled = input.enabled,
        VLAN = input.vlan,
        QoS = input.qualityOfService
    )
}
