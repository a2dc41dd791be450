/*
 * Card that shows a summary of protected guard events and hides itself when there are none. The
 * layout is inflated once at construction, and the summary view is looked up lazily on first use.
 * setupCard fills the text and sets visibility from one EventSummary.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import torrenix.ui.events.EventSummary
import logging3.ActionSheetViewModel as GuardProtectedViewModel
import inflation.inflateView

class GuardProtectedSectionCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    private val protectionSummary by lazy { findViewById<TextView>(R.id.guard_protection_section_protection_summary) }

    override val viewModel by viewModels<GuardProtectedViewModel>()

    init {
        inflateView(R.layout.guard_protected_section_card_view, true)
    }

    fun setupCard(guardEventSummary: EventSummary) = with(guardEventSummary) {
        protectionSummary.text = Html.fromHtml(format(resources))
        // Visibility is set on the whole card, not the text view. A count of 0 hides it, and any
        // other count, including a negative one, shows it.
        this@GuardProtectedSectionCard.isVisible = eventCount != 0
    }
}
