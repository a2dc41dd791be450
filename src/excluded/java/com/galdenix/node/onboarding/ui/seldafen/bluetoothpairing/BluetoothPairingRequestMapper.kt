/*
 * Converts each variant of the Bluetooth pairing dialog arguments into an uplink configuration
 * domain object. Only the section that matches the variant is filled: fixed IP, PPPoE or VLAN. The
 * other sections are left to the constructor's defaults.
 */
package com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing

import app.mapping4.PresentationMapper
import uplink.FixedIpConfiguration
import uplink.NodeConfigurationUplinkDomain
import uplink.PppoeConfiguration
import uplink.VlanConfiguration

/**
 * Maps [BluetoothPairingDialogArgs] to [NodeConfigurationUplinkDomain].
 */
class BluetoothPairingRequestMapper : PresentationMapper<BluetoothPairingDialogArgs, NodeConfigurationUplinkDomain>() {

    /**
     * The when is an expression with no else branch, so it must cover every variant; a new
     * argument variant will not compile until a branch is added here.
     */
    override fun map(input: BluetoothPairingDialogArgs) =
        when (input) {
            is BluetoothPairingDialogArgs.FixedIpArgs -> {
                NodeConfigurationUplinkDomain(
                    fixedIp = FixedIpConfiguration(
                        ip = input.ip,
                        subnet = input.subnet,
                        gateway = input.gateway,
                        primaryDns = input.primaryDns,
                        secondaryDns = input.secondaryDns
                    )
                )
            }
            is BluetoothPairingDialogArgs.PppoeArgs -> {
                NodeConfigurationUplinkDomain(
                    pppoe = PppoeConfiguration(
                        username = input.username,
                        password = input.password
                    )
                )
            }
            is BluetoothPairingDialogArgs.VlanArgs -> {
                // Only the VLAN id is carried over, converted with toInt().
                NodeConfigurationUplinkDomain(
                    vlan = VlanConfiguration(
                        vlanId = input.vlan.toInt()
                    )
                )
            }
        }

}
