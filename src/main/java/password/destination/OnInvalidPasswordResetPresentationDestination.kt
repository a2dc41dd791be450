/*
 * A presentation destination whose only value is the email address.
 */
package password.destination

import app.common.navigation.PresentationDestination

data class OnInvalidPasswordResetPresentationDestination(
    val email: String
) : PresentationDestination
