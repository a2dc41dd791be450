/*
 * Reads the profile type from the API: only SMALLBUSINESS yields SmallBusiness, and every other
 * API value falls back to Residential.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import mapper.DomainMapper
class ProfileTypeFromApiMapper: DomainMapper<ProfileTypeApiModel, ProfileTypeDataModel>() {
    override fun map(input: ProfileTypeApiModel): ProfileTypeDataModel {
        return when (input) {
            ProfileTypeApiModel.SMALLBUSINESS -> ProfileTypeDataModel.SmallBusiness
            else -> ProfileTypeDataModel.Residential
        }
    }
}
