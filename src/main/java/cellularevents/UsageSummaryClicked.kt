package cellularevents

import cardevent.CardEvent

/**
 * Sent to the parent fragment when the cellular usage summary card is tapped in basic mode.
 */
object UsageSummaryClicked : CardEvent
