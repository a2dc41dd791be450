package mapper

import app.signup.model.NotificationOptionsDataModel
import app.signup.model.ResendEmailRequestDataModel
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import email.validation.ResendEmailRequestDomainModel

/** Builds the resend-verification-email request: the address and the link the e-mail opens. */
class ResendEmailRequestDomainToDataMapper {

    data class Input(
        val request: ResendEmailRequestDomainModel,
        val deepLink: String,
        val redirectMode: String
    )

    /** The "auto" redirect mode is the residential profile (the cloud's AUTO profile type). */
    fun map(input: Input) = ResendEmailRequestDataModel(
        email = input.request.email,
        notificationOptions = NotificationOptionsDataModel(
            deepLink = input.deepLink,
            profile = if (input.redirectMode == "auto") ProfileTypeDataModel.Residential else ProfileTypeDataModel.SmallBusiness
        )
    )
}
