/*
 * Two serializable singleton account states; the sealed parent lets a when cover both without an
 * else branch.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AccountStatusDataModel {
    @Serializable
    object Active : AccountStatusDataModel()

    @Serializable
    object Pending : AccountStatusDataModel()

    companion object
}
