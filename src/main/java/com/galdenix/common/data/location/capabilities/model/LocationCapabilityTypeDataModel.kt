/*
 * Models a capability's category as a closed set of three serializable singletons, so `when`
 * checks over it are exhaustive and kotlinx.serialization can encode each case.
 */
package com.galdenix.common.data.location.capabilities.model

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
