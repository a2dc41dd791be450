/*
 * Shows a card, placed with the shared card margins, that forwards clicks on its button to a
 * callback the host can replace.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.ui.layout.applyCardMargins
import com.plumewifi.plume.R
import inflation.inflateView

/**
 * Last home section: a card whose button opens the screen that reorders and hides the sections.
 */
class PersonalizeHomeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * Holds PersonalizeHomeCardViewEmptyClick until the setter replaces it.
     */
    private var onClickedPersonalizeHomeView: () -> Unit = PersonalizeHomeCardViewEmptyClick

    private val personalizeHomeButton: View? by lazy(PersonalizeHomeCardViewButtonLookup(this))

    init {
        applyCardMargins()
        inflateView(R.layout.cardview_personalize_home, true)
        // If the layout has no such button, no listener is set. The listener reads the field at
        // click time, so a callback set later still takes effect.
        personalizeHomeButton?.setOnClickListener { onClickedPersonalizeHomeView() }
    }

    fun setOnClickedPersonalizeHomeView(onClicked: () -> Unit) {
        onClickedPersonalizeHomeView = onClicked
    }
}
