package authmodel

import app.signup.model.NotificationOptionsDataModel

/** A request for a sign-in link sent to [email], carrying the deep link it opens and its profile type. */
data class MagicLinkRequest(val email: String, val notificationOptions: NotificationOptionsDataModel)
