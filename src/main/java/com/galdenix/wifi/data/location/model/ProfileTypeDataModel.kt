/*
 * A closed, serializable choice between residential and small business profile types, where each
 * case is a stateless singleton object.
 */
package com.galdenix.wifi.data.location.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ProfileTypeDataModel {
    @Serializable
    object Residential : ProfileTypeDataModel()

    @Serializable
    object SmallBusiness : ProfileTypeDataModel()
}
