package accesscontrol

import app.common.navigation.PresentationDestination

/**
 * Presentation destinations the access control (Wi-Fi password) screens navigate to.
 */
object AccessControlNavigation {
    val editPassword: PresentationDestination = PrimaryWifiPasswordDestination
}
