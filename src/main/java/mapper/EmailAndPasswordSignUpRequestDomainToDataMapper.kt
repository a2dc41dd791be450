/*
 * Builds the whole sign-up body in one call to map. The location profile is read once from the
 * provider and converted, and that single value goes into both the first location and the
 * notification options, so the two always carry the same profile type. The deep link and the
 * person profile string come in through Input and are passed on unchanged.
 */
package mapper

import app.location.mapper.ProfileTypeDomainToDataMapper
import app.onboarding.domain.AvatarIcon
import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel
import app.signup.model.EmailAndPasswordSignUpRequestDataModel
import app.signup.model.NotificationOptionsDataModel
import app.signup.model.PersonDataModel
import app.signup.model.ProfileDataModel
import location.model.SimplifiedLocationDataModel
import locationprofile.LocationProfileProvider

/** Builds the e-mail and password sign-up request: the person, the first location and the link of the verification e-mail. */
class EmailAndPasswordSignUpRequestDomainToDataMapper(
    private val profileTypeDomainToDataMapper: ProfileTypeDomainToDataMapper
) {

    /**
     * The locationProfileProvider is queried when map runs, not when Input is built.
     */
    data class Input(
        val request: SignUpWithUsernameAndPasswordRequestDomainModel,
        val locationProfileProvider: LocationProfileProvider,
        val deepLink: String,
        val personProfile: String
    )

    fun map(input: Input): EmailAndPasswordSignUpRequestDataModel {
        /**
         * A single read feeds both profile fields, so they cannot disagree within one request.
         */
        val profileType = profileTypeDomainToDataMapper.map(input.locationProfileProvider.get())
        /**
         * The safe cast fills imageId only for a custom avatar. Any other avatar kind leaves it as
         * an empty string.
         */
        return EmailAndPasswordSignUpRequestDataModel(
            name = input.request.name,
            email = input.request.email,
            password = input.request.password,
            person = PersonDataModel(
                imageId = (input.request.profileAvatar as? AvatarIcon.CustomAvatarIcon)?.imageId.orEmpty(),
                profile = ProfileDataModel(type = input.personProfile)
            ),
            location = SimplifiedLocationDataModel(name = input.request.locationName, profile = profileType),
            notificationOptions = NotificationOptionsDataModel(deepLink = input.deepLink, profile = profileType)
        )
    }
}
