/*
 * Request to resend an email; unlike the other sign-up models, its constructor is public.
 */
package app.signup.model

data class ResendEmailRequestDataModel(
    val email: String,
    val notificationOptions: NotificationOptionsDataModel
)
