/*
 * Closed set of four serializable singleton access levels; because the class is sealed, a when
 * over them can be exhaustive without an else branch.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AccessTypeDataModel {
    @Serializable
    object Owner : AccessTypeDataModel()

    @Serializable
    object Admin : AccessTypeDataModel()

    @Serializable
    object ReadOnly : AccessTypeDataModel()

    @Serializable
    object None : AccessTypeDataModel()

    companion object
}
