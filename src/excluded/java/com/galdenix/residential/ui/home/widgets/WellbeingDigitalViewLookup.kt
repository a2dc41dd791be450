package com.galdenix.residential.ui.home.widgets

import android.view.View
import com.plumewifi.plume.R

// Looks up the Digital Wellbeing view container inside the card.
internal class WellbeingDigitalViewLookup(private val host: DigitalWellbeingHomeCardView) : () -> View? {
    /**
     * Returns null when the container id is not present in the card's current view hierarchy.
     */
    override fun invoke(): View? = host.findViewById(R.id.digital_wellbeing_view_container)
}
