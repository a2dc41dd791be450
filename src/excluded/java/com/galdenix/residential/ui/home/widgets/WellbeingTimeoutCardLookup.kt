package com.galdenix.residential.ui.home.widgets

import com.galdenix.wifi.ui.timeout.TimeoutCardView
import com.plumewifi.plume.R

// Looks up the timeout card inside the Digital Wellbeing card.
internal class WellbeingTimeoutCardLookup(private val host: DigitalWellbeingHomeCardView) : () -> TimeoutCardView? {
    /**
     * Nullable lookup; callers must handle the timeout card being absent from the layout.
     */
    override fun invoke(): TimeoutCardView? =
        host.findViewById<TimeoutCardView?>(R.id.digital_wellbeing_timeout_card_view)
}
