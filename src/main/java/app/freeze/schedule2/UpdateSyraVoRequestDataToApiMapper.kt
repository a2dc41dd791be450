/*
 * Turns the data-layer update request into its API form. The schedule id is carried over as the
 * API id, and an injected data-to-API mapper converts the request body.
 */
package app.freeze.schedule2

import freeze.mapper2.LocationSyraVoDataToApiMapper
import util.reflect.DataMapper

class UpdateSyraVoRequestDataToApiMapper(private val locationSyraVoRequestDataToApiMapper: LocationSyraVoDataToApiMapper) :
    DataMapper<UpdateSyraVoRequestDataModel, UpdateSyraVoRequestApiModel>() {

    override fun mapToData(input: UpdateSyraVoRequestDataModel): UpdateSyraVoRequestApiModel {
        return UpdateSyraVoRequestApiModel(
            id = input.scheduleId,
            syraVo = locationSyraVoRequestDataToApiMapper.toApiModel(
                input.syraVo
            )
        )
    }
}
