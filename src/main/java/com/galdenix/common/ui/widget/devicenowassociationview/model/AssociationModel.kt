/*
 * Describes one association row as either a named node, with flags choosing which gateway or node
 * icons to draw, or a device; both carry a ConnectionMedium.
 */
package com.galdenix.common.ui.widget.devicenowassociationview.model

sealed class AssociationModel(open val connectionMedium: ConnectionMedium) {

    data class Node(
        val nickname: String,
        val drawGateway: Boolean,
        val drawResidentialGateway: Boolean,
        val drawNode: Boolean,
        override val connectionMedium: ConnectionMedium
    ) : AssociationModel(connectionMedium)

    data class Device(override val connectionMedium: ConnectionMedium) :
        AssociationModel(connectionMedium)

}
