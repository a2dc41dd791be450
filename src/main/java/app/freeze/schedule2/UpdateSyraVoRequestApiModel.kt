/*
 * Pairs a schedule id with the API-level update request body.
 */
package app.freeze.schedule2

import freeze.model2.LocationSyraVoRequestApiModel

data class UpdateSyraVoRequestApiModel(
    val id: String,
    val syraVo: LocationSyraVoRequestApiModel
)
