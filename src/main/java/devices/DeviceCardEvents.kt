package devices

import cardevent.CardEvent
import event.BaseEvent

/** Card events of the home device and network cards; HomeFragment navigates on each. */
object AllDevicesEvent : CardEvent

object DeviceAddedEvent : CardEvent

object NetworkInfoEvent : CardEvent

object NetworkSsidEvent : CardEvent

object PodSettingsEvent : CardEvent

/** A device card's event sent through EventReceiver; HomeFragment opens support for it. */
class DeviceCardEvent : BaseEvent()
