/*
 * Converts the API profile type into the matching data-layer profile, with one case per type
 * including UNKNOWN.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.ProfileApiModel
import com.galdenix.wifi.data.person.model.ProfileDataModel
import apimapping.FromApiMapper

class ProfileApiToDataModelMapper : FromApiMapper<ProfileApiModel, ProfileDataModel>() {

    /**
     * Only input.type is read. The when lists every type without an else branch, so a new API type
     * will not compile until it is mapped here.
     */
    override fun mapFromApi(input: ProfileApiModel) = when (input.type) {
        ProfileApiModel.Type.EMPLOYEE -> ProfileDataModel.Employee
        ProfileApiModel.Type.KID -> ProfileDataModel.Kid
        ProfileApiModel.Type.TEEN -> ProfileDataModel.Teen
        ProfileApiModel.Type.ADULT -> ProfileDataModel.Adult
        ProfileApiModel.Type.SENIOR -> ProfileDataModel.Senior
        ProfileApiModel.Type.HOUSEHOLD -> ProfileDataModel.Household
        ProfileApiModel.Type.UNKNOWN -> ProfileDataModel.Unknown
    }
}
