/*
 * Finds the card's PersonImageView by person_image_view on each call, and gives null when the card
 * has none.
 */
package com.galdenix.networktraffic.priority.ui.summary

import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R

internal class PersonImageViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<PersonImageView>(R.id.person_image_view)
}
