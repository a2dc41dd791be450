package qz

import app.common.navigation.PresentationDestination

/**
 * Where the traffic priority summary card leads when privacy settings keep priority off.
 */
object PriorityDisabledByPrivacyDestination : PresentationDestination
