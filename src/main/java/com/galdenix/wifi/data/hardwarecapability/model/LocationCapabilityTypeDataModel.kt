/*
 * Lists the location capability categories as serializable singleton objects of a sealed class;
 * none holds fields, so each encodes only which variant it is.
 */
package com.galdenix.wifi.data.hardwarecapability.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LocationCapabilityTypeDataModel {
    @Serializable
    object NetworkConfiguration : LocationCapabilityTypeDataModel()

    @Serializable
    object SecurityConfiguration : LocationCapabilityTypeDataModel()

    @Serializable
    object Uncategorized : LocationCapabilityTypeDataModel()
}
