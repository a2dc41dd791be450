/*
 * Parcelable argument variants for a Bluetooth pairing dialog, each holding the fields of one
 * network setup. @Parcelize generates the parceling code, so any variant can travel in a Bundle.
 */
package com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BluetoothPairingDialogArgs : Parcelable {

    @Parcelize
    data class PppoeArgs(
        val username: String,
        val password: String
    ) : BluetoothPairingDialogArgs()

    @Parcelize
    data class VlanArgs(
        val vlan: String
    ) : BluetoothPairingDialogArgs()

    /**
     * Only secondaryDns may be null; every other field is required.
     */
    @Parcelize
    data class FixedIpArgs(
        val ip: String,
        val subnet: String,
        val gateway: String,
        val primaryDns: String,
        val secondaryDns: String?
    ) : BluetoothPairingDialogArgs()
}
