/*
 * A closed set of two location kinds, each a serializable singleton object for persisted location
 * data.
 */
package com.galdenix.wifi.data.location.model.persistence

import kotlinx.serialization.Serializable

@Serializable
sealed class LocationTypePersistenceModel {
    @Serializable
    object Managed : LocationTypePersistenceModel()

    @Serializable
    object Owned : LocationTypePersistenceModel()
}
