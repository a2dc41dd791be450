/*
 * Shows a pluralised count of guard events on a flat, bordered card. Construction inflates the
 * card's own layout, and setupCardView fills in the count text. Its dialog and navigation hooks
 * take no action.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.base.BaseCardView as StatefulCardView
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import logging3.ActionSheetViewModel
import inflation.inflateView

class GuardHomeEventsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : StatefulCardView<ViewState, ErrorState>(
    context, attrs, R.attr.cardViewStyle
), CardCommandListener {

    /**
     * The view is resolved on first use, which must come after init has inflated the layout
     * containing event_count.
     */
    private val eventCount by lazy { findViewById<TextView>(R.id.event_count) }

    init {
        // The layout must be inflated and attached here, before any lookup such as eventCount
        // runs.
        inflateView(R.layout.cardview_guard_home_event, true)
        cardElevation = 0.0f
        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
    }

    fun setupCardView(count: Int) {
        // The count is passed twice: once to select the plural form and once as the format
        // argument. For example, 1 picks the singular string with 1 substituted.
        eventCount.text = resources.getQuantityString(R.plurals.guarding_home_card_subtitle_plurals, count, count)
    }

    public override val viewModel = ActionSheetViewModel()

    /**
     * Both command hooks return Unit without acting, so any navigation or dialog command sent to
     * this card is dropped.
     */
    override fun navigateTo(dialogCommand: ErrorState) = Unit

    override fun showDialog(presentationDestination: PresentationDestination) = Unit
}
