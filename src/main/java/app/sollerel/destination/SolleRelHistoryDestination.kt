package app.sollerel.destination

import app.common.navigation.PresentationDestination

/**
 * The outage history (SolleRel) opened from the ISP usage details' outage card, which the screen's
 * destination mapper sends to its outage-history action.
 */
object SolleRelHistoryDestination : PresentationDestination
