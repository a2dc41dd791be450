/*
 * A presentation destination that carries just the user's email address.
 */
package password.destination

import app.common.navigation.PresentationDestination

data class SwitchToMagicLinkPresentationDestination(
    val email: String
) : PresentationDestination
