/*
 * A sealed, serializable set of node model kinds: singleton objects for fixed models, plus Unknown
 * carrying a free-form model string, so a when expression over it can be exhaustive.
 */
package com.galdenix.wifi.domain.node.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NodeModelType {
    @Serializable
    object Pod : NodeModelType()

    @Serializable
    object HH2K : NodeModelType()

    @Serializable
    object HH3K : NodeModelType()

    @Serializable
    object BrateLorHub : NodeModelType()

    @Serializable
    object TelreTiaLte : NodeModelType()

    @Serializable
    object TelreTia : NodeModelType()

    @Serializable
    object TelreTiaAx : NodeModelType()

    @Serializable
    object TelreTia6E : NodeModelType()

    /**
     * Being a data class, two Unknown values with the same specificModel compare equal.
     */
    @Serializable
    data class Unknown(val specificModel: String) : NodeModelType()
}
