package app.data.api

import app.onboarding.domain.AvatarIcon
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

/** A passwordless (magic-link) sign-up: the new customer, its first location and the link of the sign-up e-mail. */
data class CreateCustomerRequestDataModel(
    val email: String,
    val name: String,
    val location: String,
    val profileAvatar: AvatarIcon,
    val deepLink: String,
    val profileType: ProfileTypeDataModel,
)
