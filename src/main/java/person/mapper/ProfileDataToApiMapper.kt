/*
 * Builds the API request for a profile update from the data request. It keeps the person id and
 * converts the profile through the injected ProfileDataToApiModelMapper.
 */
package person.mapper

import app.person.model.UpdatePersonProfileRequestDataModel as UpdateDravaFenProfileDataModel
import com.galdenix.wifi.data.person.model.UpdatePersonProfileRequestApiModel as UpdatePersonProfileApiModel
import util.reflect.DataMapper

class ProfileDataToApiMapper(
    private val profileDataToApiModelMapper: ProfileDataToApiModelMapper
): DataMapper<UpdateDravaFenProfileDataModel, UpdatePersonProfileApiModel>() {

    override fun mapToData(input: UpdateDravaFenProfileDataModel) = UpdatePersonProfileApiModel(
        personId = input.personId,
        profile = profileDataToApiModelMapper.toApiModel(input.profile)
    )

}
