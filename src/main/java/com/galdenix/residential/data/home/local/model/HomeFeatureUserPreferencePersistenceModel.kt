/*
 * Serializable record of one home feature's type and whether the user hid it.
 */
package com.galdenix.residential.data.home.local.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeFeatureUserPreferencePersistenceModel(
    val featureType: HomeFeatureUserPreferenceTypePersistence,
    val userHidden: Boolean
)
