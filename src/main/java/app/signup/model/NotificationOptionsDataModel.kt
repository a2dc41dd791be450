/*
 * Pairs a deep-link string with a profile type for sign-up notifications.
 */
package app.signup.model

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

data class NotificationOptionsDataModel internal constructor(
    val deepLink: String,
    val profile: ProfileTypeDataModel
)
