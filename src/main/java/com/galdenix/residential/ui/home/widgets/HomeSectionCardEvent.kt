package com.galdenix.residential.ui.home.widgets

import cardevent.CardEvent

/** Events of the home section cards: start onboarding, or open the device list. */
sealed class HomeSectionCardEvent : CardEvent {
    object OnboardingTapEvent : HomeSectionCardEvent()
    object DevicesEvent : HomeSectionCardEvent()
}
