package settings

import app.common.navigation.PresentationDestination

/** The network settings, which the monitoring information sheet's link asks for. */
object NetworkSettingsDestination : PresentationDestination
