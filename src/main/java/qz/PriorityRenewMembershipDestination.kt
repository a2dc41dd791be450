package qz

import app.common.navigation.PresentationDestination

/**
 * Where the traffic priority summary card leads to renew the membership that priority needs.
 */
object PriorityRenewMembershipDestination : PresentationDestination
