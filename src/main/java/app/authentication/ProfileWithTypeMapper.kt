package app.authentication

import app.signup.model.NotificationOptionsDataModel as ProfileWithType
import app.data.api.NotificationOptions as ProfileWithTypeApiModel
import app.location.mapper.ProfileTypeToApiMapper
import util.reflect.DataMapper

class ProfileWithTypeMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
): DataMapper<ProfileWithType, ProfileWithTypeApiModel>() {
    override fun mapToData(input: ProfileWithType): ProfileWithTypeApiModel {
        // The id is copied unchanged. The profile type goes through ProfileTypeToApiMapper, so
        // Residential is sent as AUTO.
        return ProfileWithTypeApiModel(
            deepLink = input.deepLink,
            profile = profileTypeDataToApiModelMapper.map(input.profile)
        )
    }
}
