/*
 * Turns the resend-verification-email data model into its API body. The e-mail and the deep link
 * are copied unchanged, and the notification profile type is converted by the injected
 * ProfileTypeToApiMapper.
 */
package app.deeplink.signup

import app.data.api.NotificationOptions
import app.location.mapper.ProfileTypeToApiMapper
import app.signup.model.ResendEmailRequestDataModel
import customer.model.ResendEmailRequestApiModel

/** Builds the resend-verification-email request body from its data model. */
class NotificationSettingsApiMapper(
    private val profileTypeToApiMapper: ProfileTypeToApiMapper
) {
    fun transform(input: ResendEmailRequestDataModel) = ResendEmailRequestApiModel(
        email = input.email,
        notificationOptions = NotificationOptions(
            deepLink = input.notificationOptions.deepLink,
            profile = profileTypeToApiMapper.map(input.notificationOptions.profile)
        )
    )
}
