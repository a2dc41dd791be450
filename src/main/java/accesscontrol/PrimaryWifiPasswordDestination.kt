package accesscontrol

import app.common.navigation.PresentationDestination

/**
 * Presentation destination of the primary Wi-Fi password editor, opened from the password action sheet.
 */
object PrimaryWifiPasswordDestination : PresentationDestination
