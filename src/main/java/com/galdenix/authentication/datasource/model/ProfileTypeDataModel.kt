/*
 * Sealed serializable profile type with two singleton cases, so when expressions over it can be
 * exhaustive.
 */
package com.galdenix.authentication.datasource.model

import kotlinx.serialization.Serializable

@Serializable
internal sealed class ProfileTypeDataModel {

    @Serializable
    object Residential : ProfileTypeDataModel()

    @Serializable
    object SmallBusiness : ProfileTypeDataModel()
}
