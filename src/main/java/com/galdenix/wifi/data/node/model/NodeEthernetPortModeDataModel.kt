/*
 * Models port mode as two serializable singletons; unlike the API enum, it has no auto case.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NodeEthernetPortModeDataModel {
    @Serializable
    object Disabled : NodeEthernetPortModeDataModel()

    @Serializable
    object Enabled : NodeEthernetPortModeDataModel()
}
