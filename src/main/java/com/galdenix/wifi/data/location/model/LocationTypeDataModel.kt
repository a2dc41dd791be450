/*
 * A closed, serializable choice between an owned and a managed location, where each case is a
 * singleton object.
 */
package com.galdenix.wifi.data.location.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LocationTypeDataModel {
    @Serializable
    object Owned : LocationTypeDataModel()

    @Serializable
    object Managed : LocationTypeDataModel()
}
