/*
 * Card that shows a network outage history title. It inflates its layout at construction and lets
 * callers set the title text, and its view model is resolved lazily from the view's own store,
 * factory and extras.
 */
package com.galdenix.wifi.ui.internetspeed.sollerel

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import logging3.ActionSheetViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

class HistoryCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BaseCardView<ViewState, ErrorState>(context, attributeSet, R.attr.baseCardViewStyle) {

    override val viewModel: ActionSheetViewModel by ViewModelLazy(
        ActionSheetViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * Resolved on the first setTitle call, after init has inflated the layout, so the id lookup
     * finds the inflated text view.
     */
    private val title by lazy { findViewById<TextView>(R.id.network_outage_text) }

    init {
        this.inflateView(R.layout.card_internet_outage_history_view, true)
    }

    fun setTitle(cardTitle: String) {
        title.text = cardTitle
    }
}
