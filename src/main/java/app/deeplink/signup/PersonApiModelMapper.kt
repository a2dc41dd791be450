/*
 * Builds the API body that creates a customer from an e-mail and password sign-up. Names and ids
 * are copied field by field, while the location profile and the notification profile both pass
 * through the one injected ProfileTypeToApiMapper.
 */
package app.deeplink.signup

import app.data.api.CreateCustomerRequestApiModel
import app.data.api.CreateCustomerRequestLocationApiModel
import app.data.api.CreateCustomerRequestPersonApiModel
import app.data.api.CreateCustomerRequestPersonProfileApiModel
import app.data.api.NotificationOptions
import app.location.mapper.ProfileTypeToApiMapper
import app.signup.model.EmailAndPasswordSignUpRequestDataModel

/** Builds the create-customer request body of an e-mail and password sign-up. */
class PersonApiModelMapper(
    private val profileTypeToApiMapper: ProfileTypeToApiMapper
) {
    /**
     * The person's profile type is copied without mapping, unlike the location and notification
     * profiles. The e-mail and the name sit at the top level, beside the nested person, location
     * and notification parts.
     */
    fun transform(input: EmailAndPasswordSignUpRequestDataModel) = CreateCustomerRequestApiModel(
        email = input.email,
        name = input.name,
        person = CreateCustomerRequestPersonApiModel(
            imageId = input.person.imageId,
            profile = CreateCustomerRequestPersonProfileApiModel(type = input.person.profile.type)
        ),
        location = CreateCustomerRequestLocationApiModel(
            name = input.location.name,
            profile = profileTypeToApiMapper.map(input.location.profile)
        ),
        notificationOptions = NotificationOptions(
            deepLink = input.notificationOptions.deepLink,
            profile = profileTypeToApiMapper.map(input.notificationOptions.profile)
        )
    )
}
