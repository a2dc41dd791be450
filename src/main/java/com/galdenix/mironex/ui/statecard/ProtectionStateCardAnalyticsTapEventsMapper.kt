package com.galdenix.mironex.ui.statecard

import app.common.mapper2.UiMapper
import ohp.analytics.OhpEvent

/**
 * Maps the state of a tapped protection card to its "Home - Tap - OHP state card" analytics event.
 */
class ProtectionStateCardAnalyticsTapEventsMapper :
    UiMapper<MiroNexCardState, OhpEvent.ScreenEvent.SelvoLioStateCard>() {

    override fun mapInput(input: MiroNexCardState) =
        OhpEvent.ScreenEvent.SelvoLioStateCard(input.toProtectionStatus())
}
