/*
 * Shows a count of blocked events on a flat, white, rounded card. The init block inflates the
 * layout into the card, and setupCardView then writes the count into a text field that is looked
 * up on first use. The view model is resolved through ViewModelLazy from this view's store,
 * factory and extras.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.ui.support.CardCommandListener
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.base.BaseCardView
import app.common.navigation.PresentationDestination
import logging3.ActionSheetViewModel
import inflation.inflateView

class AdsBlockedCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle), CardCommandListener {

    override val viewModel by ViewModelLazy(
        ActionSheetViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras,
    )

    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout, and the result is
     * then cached.
     */
    private val blockedEventCount by lazy {
        findViewById<TextView>(R.id.blocked_event_count)
    }

    init {
        inflateView(R.layout.cardview_ads_blocked, true)
        this.cardElevation = 0f
        this.setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
    }

    /**
     * Writes the number as plain decimal text with no grouping, so 1250 shows as "1250".
     */
    fun setupCardView(blockedEventsCount: Int) {
        blockedEventCount.text = blockedEventsCount.toString()
    }
    override fun navigateTo(dialogCommand: ErrorState) = Unit
    override fun showDialog(
        presentationDestination: PresentationDestination,
    ) = Unit
}
