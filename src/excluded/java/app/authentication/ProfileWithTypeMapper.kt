package app.authentication

import authmodel.ProfileWithType
import com.galdenix.authentication.datasource.model.ProfileWithTypeApiModel
import util.reflect.DataMapper

class ProfileWithTypeMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
): DataMapper<ProfileWithType, ProfileWithTypeApiModel>() {
    override fun mapToData(input: ProfileWithType): ProfileWithTypeApiModel {
        // The id is copied unchanged. The profile type goes through ProfileTypeToApiMapper, so
        // Residential is sent as AUTO.
        return ProfileWithTypeApiModel(
            id = input.id,
            profileType = profileTypeDataToApiModelMapper.convert(input.profileType)
        )
    }
}
