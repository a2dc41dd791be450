package app.restartdevice

import app.common.navigation.PresentationDestination

/**
 * Destinations that open the restart-device screen, which waits for the gateway to come back.
 */
abstract class RestartDevicePresentationDestination : PresentationDestination
