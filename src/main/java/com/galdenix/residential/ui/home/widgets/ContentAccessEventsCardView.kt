/*
 * A card view that inflates its layout into itself and drops its elevation in favour of a bordered
 * white background. It shows the integer given to setupCardView as text. Its view model comes from
 * the viewModels delegate, and the navigation and dialog callbacks it must implement do nothing.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import app.ui.support.CardCommandListener
import logging3.ActionSheetViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.navigation.PresentationDestination
import inflation.inflateView

class ContentAccessEventsCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<ViewState, ErrorState>(
    context, attrs, R.attr.cardViewStyle
), CardCommandListener {

    init {
        this.inflateView(R.layout.cardview_content_access_events, true)
        cardElevation = 0.0f
        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
    }

    override val viewModel by viewModels<ActionSheetViewModel>()

    /**
     * Lazy, so the lookup runs only after init has inflated the layout.
     */
    private val accessEventDescription by lazy {
        findViewById<TextView>(R.id.access_event_description)
    }

    override fun navigateTo(dialogCommand: ErrorState) {
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
    }

    /**
     * The number is shown in plain decimal form, so 12 becomes "12". Nothing else on the card
     * changes.
     */
    fun setupCardView(model: Int) {
        accessEventDescription.text = model.toString()
    }
}
