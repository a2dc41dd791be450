/*
 * Builds the passwordless login request for a magic link, copying the email and converting the
 * notification options through the injected ProfileWithTypeMapper.
 */
package app.authentication

import authmodel.MagicLinkRequest as SendEmailRequest
import app.data.api.PasswordlessLoginRequestApiModel as SendEmailRequestApiModel
import util.reflect.DataMapper

class NotificationOptionsMapper(
    private val notificationOptionsDataToApiModelMapper: ProfileWithTypeMapper
) : DataMapper<SendEmailRequest, SendEmailRequestApiModel>() {
    /**
     * The email passes through unchanged; only the notification options are transformed.
     */
    override fun mapToData(input: SendEmailRequest): SendEmailRequestApiModel {
        return SendEmailRequestApiModel(
            email = input.email,
            notificationOptions = notificationOptionsDataToApiModelMapper.map(input.notificationOptions)
        )
    }
}
