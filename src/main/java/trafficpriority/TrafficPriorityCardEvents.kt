package trafficpriority

import app.common.navigation.PresentationDestination
import cardevent.CardEvent

/** Events of the traffic priority summary card; each carries the destination the screen opens. */
data class TrafficPriorityDetailsEvent(val presentationDestination: PresentationDestination) : CardEvent

data class PrioritySettingsEvent(val presentationDestination: PresentationDestination) : CardEvent

data class PriorityDisabledEvent(val presentationDestination: PresentationDestination) : CardEvent

data class PriorityRenewEvent(val presentationDestination: PresentationDestination) : CardEvent

data class NetworkMonitoringEvent(val presentationDestination: PresentationDestination) : CardEvent
