package homecards

import cardevent.CardEvent

/** Card events of the personalize and motion home cards; HomeFragment navigates on each. */
object PersonalizeEvent : CardEvent

object SenseEvent : CardEvent

object SenseDevicesEvent : CardEvent
