/*
 * A closed set of two profile kinds, each a serializable singleton object for persisted data.
 */
package com.galdenix.wifi.data.location.model.persistence

import kotlinx.serialization.Serializable

@Serializable
sealed class ProfileTypePersistenceModel {
    @Serializable
    object Residential : ProfileTypePersistenceModel()

    @Serializable
    object SmallBusiness : ProfileTypePersistenceModel()
}
