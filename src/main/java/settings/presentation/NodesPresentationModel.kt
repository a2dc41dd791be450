/*
 * Display data for one node: its identity, device model, connection strength and gateway flags.
 */
package settings.presentation

import app.device.model2.DeviceModel

data class NodesPresentationModel(
    val id: String,
    val name: String,
    val model: DeviceModel,
    val connectionStrength: ItemState,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean
)
