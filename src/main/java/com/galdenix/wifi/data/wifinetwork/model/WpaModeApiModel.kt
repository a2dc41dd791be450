/*
 * Maps each WPA mode constant to the string it takes in JSON. The constant names differ from the
 * wire values, so WPA1_WPA2 travels as "psk-mixed" and WPA3 as "sae".
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WpaModeApiModel {
    @SerialName("open")
    OPEN,

    @SerialName("psk")
    PSK,

    @SerialName("psk-mixed")
    WPA1_WPA2,

    @SerialName("sae")
    WPA3,

    @SerialName("sae-mixed")
    WPA2_WPA3,

    @SerialName("psk2")
    WPA2,

    @SerialName("wpa2-psk")
    WPA2_PSK,

    /**
     * This is the only uppercase wire value, and enum names are matched case-sensitively by
     * default.
     */
    @SerialName("WPA-PSK")
    WPA_PSK,

    @SerialName("wpa2e")
    WPA2E,

    @SerialName("wpa3e")
    WPA3E,
}
