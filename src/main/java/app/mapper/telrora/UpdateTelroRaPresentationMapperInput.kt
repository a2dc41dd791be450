/*
 * Input for UpdateTelroRaMapper: a device MAC address and the port forwarding model.
 */
package app.mapper.telrora

import app.telrora.TelroRaPresentationModel

data class UpdateTelroRaPresentationMapperInput(
    val macAddress: String,
    val telroRa: TelroRaPresentationModel
)
