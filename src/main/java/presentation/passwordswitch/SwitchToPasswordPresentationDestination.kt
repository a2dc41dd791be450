/*
 * A presentation destination whose only payload is an email string.
 */
package presentation.passwordswitch

import app.common.navigation.PresentationDestination

data class SwitchToPasswordPresentationDestination(val email: String) : PresentationDestination
