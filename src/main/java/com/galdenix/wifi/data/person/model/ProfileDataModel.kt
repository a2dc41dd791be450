/*
 * Sealed hierarchy of seven stateless singleton profile kinds, matching ProfileApiModel.Type's
 * constants by name; being serializable, each is encoded polymorphically, so output identifies the
 * subclass.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ProfileDataModel {

    @Serializable
    object Employee : ProfileDataModel()

    @Serializable
    object Kid : ProfileDataModel()

    @Serializable
    object Teen : ProfileDataModel()

    @Serializable
    object Adult : ProfileDataModel()

    @Serializable
    object Senior : ProfileDataModel()

    @Serializable
    object Household : ProfileDataModel()

    /**
     * Like the other cases, Unknown carries no data; it has no fallback behavior.
     */
    @Serializable
    object Unknown : ProfileDataModel()
}
