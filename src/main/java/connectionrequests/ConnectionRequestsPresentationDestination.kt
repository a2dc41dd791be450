package connectionrequests

import app.common.navigation.PresentationDestination

/**
 * Where the device list's new-connection-requests card leads: the devices waiting for approval.
 */
object ConnectionRequestsPresentationDestination : PresentationDestination
