/*
 * Writes the profile type for the API. Residential is sent as AUTO, so any API value other than
 * SMALLBUSINESS, once read and written back, becomes AUTO.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import util.reflect.DataMapper

class ProfileTypeToApiMapper: DataMapper<ProfileTypeDataModel, ProfileTypeApiModel>() {
    override fun mapToData(input: ProfileTypeDataModel): ProfileTypeApiModel {
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALLBUSINESS
            ProfileTypeDataModel.Residential -> ProfileTypeApiModel.AUTO
        }
    }
}
