/*
 * Wraps each data-layer profile in an API profile model whose type matches it. It is the reverse
 * of ProfileApiToDataModelMapper.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.ProfileApiModel
import com.galdenix.wifi.data.person.model.ProfileDataModel
import apirequest.ToApiMapper

class ProfileDataToApiModelMapper : ToApiMapper<ProfileDataModel, ProfileApiModel>() {
    /**
     * Each branch builds a fresh ProfileApiModel with only type set. Together with
     * ProfileApiToDataModelMapper, every one of the seven values round-trips to itself, Unknown
     * included; for example, Teen goes to TEEN and back to Teen.
     */
    override fun mapToApi(input: ProfileDataModel) = when (input) {
        ProfileDataModel.Adult -> ProfileApiModel(type = ProfileApiModel.Type.ADULT)
        ProfileDataModel.Employee -> ProfileApiModel(type = ProfileApiModel.Type.EMPLOYEE)
        ProfileDataModel.Household -> ProfileApiModel(type = ProfileApiModel.Type.HOUSEHOLD)
        ProfileDataModel.Kid -> ProfileApiModel(type = ProfileApiModel.Type.KID)
        ProfileDataModel.Senior -> ProfileApiModel(type = ProfileApiModel.Type.SENIOR)
        ProfileDataModel.Teen -> ProfileApiModel(type = ProfileApiModel.Type.TEEN)
        ProfileDataModel.Unknown -> ProfileApiModel(type = ProfileApiModel.Type.UNKNOWN)
    }
}
