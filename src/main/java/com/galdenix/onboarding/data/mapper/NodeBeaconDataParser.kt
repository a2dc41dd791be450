package com.galdenix.onboarding.data.mapper

import beaconformat.NodeBeaconFormat
import app.onboarding.model.PairingConfiguration

/**
 * Parse advertising data from node and extract the beacon-relevant portions.
 */
internal class NodeBeaconDataParser {

    fun parse(manufacturerData: ByteArray): PairingConfiguration {

        // Beacon advertisement data is expected to be 23 or 20 bytes long.

        require(manufacturerData.size in NodeBeaconFormat.supportedLengths) {
            "Beacon advertisement data must " +
                    "be array of 23 or 20 bytes. " +
                    "Input array has length of ${manufacturerData.size} " +
                    "... ${manufacturerData.filterLettersAndDigits()}"
        }

        /*
          If the node is in Wi-Fi-only state, it sends out configurable beacon data.
          The low three bits of byte 3 of the configuration section determine what kind
          of beacon data is being transmitted. If it's type 6, we should be able to pair
          to it immediately.
        */

        val nodeInWifiOnlyState = manufacturerData.size == 20 &&
                NodeBeaconFormat.configurationSection.extractChunk(manufacturerData).all { it.toInt() != 0 }

        // Note that the thing in the array to check for configurable states varies. Check with
        // imported arrays of all lengths.
        val nodeIsConfigurable = manufacturerData.size in NodeBeaconFormat.supportedLengths

        // The Wi-Fi-only branch must be tested first, because 20-byte beacons also satisfy the
        // length check below.
        return when {
            nodeInWifiOnlyState -> {
                // Clear the beacon type bits of byte 3 before building the device identifier.
                val newManufacturerData = NodeBeaconFormat.configurationSection.extractChunk(manufacturerData)
                    .mapIndexed { index, byte ->
                        if (index == 3) (byte.toInt() and 0x07.inv()).toByte() else byte
                    }

                // Hex-encodes the masked bytes and keeps the first eight characters, which is four
                // bytes. For example, 1F 2B C4 96 becomes "1f2bc490" once byte 3 loses its low
                // three bits.
                val bleDeviceIdentifier = newManufacturerData
                    .joinToString("") { (it.toInt() and 0xFF).toString(16).padStart(2, '0') }
                    .substring(0..7)

                // Only beacons of type 6 are configurable.
                if (NodeBeaconFormat.configurationSection.extractChunk(manufacturerData)[3].toInt() and 0x07 != 6) {
                    // The low three bits of configuration byte 3 give the type. For example, 0x96
                    // and 0x07 is 6, so that beacon is configurable, and any other value lands
                    // here.
                    PairingConfiguration.NonConfigurable(
                        nodeId = NodeBeaconFormat.macAddressInShortFormat
                            .extractChunk(manufacturerData)
                            .filterLettersAndDigits()
                    )
                } else {
                    PairingConfiguration.Configurable(
                        nodeId = NodeBeaconFormat.macAddressInShortFormat
                            .extractChunk(manufacturerData)
                            .filterLettersAndDigits(),
                        pairingToken = bleDeviceIdentifier.lowercase()
                    )
                }
            }

            nodeIsConfigurable -> PairingConfiguration.NonConfigurable(
                nodeId = when {
                    // Twenty-byte beacons that are not Wi-Fi-only carry the short MAC format, and
                    // other supported lengths carry the long one.
                    manufacturerData.size == 20 -> NodeBeaconFormat.macAddressInShortFormat.extractChunk(
                        manufacturerData
                    )

                    else -> NodeBeaconFormat.macAddressInLongFormat.extractChunk(
                        manufacturerData
                    )
                }.filterLettersAndDigits()
            )

            else -> throw IllegalArgumentException(
                "Byte array is not formatted to Northwind standards... " +
                        manufacturerData
                            .filterLettersAndDigits()
            )
        }
    }

    /**
     * Decodes as UTF-8 and drops everything but letters and digits, so separators and non-text
     * bytes vanish from MAC strings and error messages.
     */
    private fun ByteArray.filterLettersAndDigits() = decodeToString().filter { it.isLetterOrDigit() }
}
