/*
 * Finds the personalize button inside the card by id, returning null when the layout does not
 * contain it.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import com.plumewifi.plume.R

class PersonalizeHomeCardViewButtonLookup(
    private val cardView: PersonalizeHomeCardView
) : () -> View? {

    override operator fun invoke(): View? {
        return cardView.findViewById(R.id.personalize_home_button)
    }
}
