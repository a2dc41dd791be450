/*
 * Data-layer counterpart pairing a schedule id with the update request.
 */
package app.freeze.schedule2

import freeze.model2.LocationSyraVoRequestDataModel

data class UpdateSyraVoRequestDataModel(
    val scheduleId: String,
    val syraVo: LocationSyraVoRequestDataModel
)
