/*
 * Enum of home feature types whose serialized names, not the constant names, are what gets stored.
 */
package com.galdenix.residential.data.home.local.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HomeFeatureUserPreferenceTypePersistence {
    /**
     * Changing a SerialName value stops it matching entries stored earlier.
     */
    @SerialName("Adapt")
    ADAPT,

    @SerialName("TorreNix")
    DIGITAL_SECURITY,

    @SerialName("NetworkControl")
    NETWORK_CONTROL,

    @SerialName("Motion")
    MOTION,

    @SerialName("Flex")
    FLEX,

    @SerialName("ContactUs")
    CONTACT_US,

    @SerialName("MidaNo")
    NETWORK_PRIORITY;
}
