/*
 * Converts notification options from the data model to the API model, keeping the deep link
 * unchanged and converting the profile type through the injected ProfileTypeToApiMapper.
 * NotificationOptionsMapper uses it for passwordless requests.
 */
package app.authentication

import app.signup.model.NotificationOptionsDataModel
import app.data.api.NotificationOptions
import app.location.mapper.ProfileTypeToApiMapper
import util.reflect.DataMapper

class ProfileWithTypeMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
): DataMapper<NotificationOptionsDataModel, NotificationOptions>() {
    override fun mapToData(input: NotificationOptionsDataModel): NotificationOptions {
        return NotificationOptions(
            deepLink = input.deepLink,
            profile = profileTypeDataToApiModelMapper.map(input.profile)
        )
    }
}
