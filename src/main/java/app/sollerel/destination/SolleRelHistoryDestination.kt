package app.sollerel.destination

import app.common.navigation.PresentationDestination

/**
 * Written for the build from its callers: the outage history (SolleRel) opened from the ISP usage
 * details' outage card, which the screen's destination mapper sends to its outage-history action.
 */
object SolleRelHistoryDestination : PresentationDestination
