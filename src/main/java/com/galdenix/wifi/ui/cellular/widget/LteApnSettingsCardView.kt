/*
 * Card that shows the LTE access point name. A view model obtained through ViewModelLazy supplies
 * view states, and renderViewState writes the name into the card. A click anywhere on the card
 * sends an ApnSettingsClicked event to the card event listener. The caller decides separately
 * whether the edit icon shows, through setAccessPointNameEditable.
 */
package com.galdenix.wifi.ui.cellular.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.hilt.cellular.HiltLteApnSettingsCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.elritia.LteApnSettingsViewModel
import com.plumewifi.plume.R
import app.viewstate3.LteApnSettingsViewState
import inflation.inflateView
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

class LteApnSettingsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HiltLteApnSettingsCardView<ViewState, ErrorState>(context, attrs, R.attr.baseCardViewStyle) {

    /**
     * Resolved on first access, using this view's view model store, factory and extras.
     */
    override val viewModel: LteApnSettingsViewModel by ViewModelLazy(
        LteApnSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    private val accessPointNameLazy = lazy {
        findViewById<TextView>(R.id.lte_settings_apn)
    }
    private val editApnLazy = lazy {
        findViewById<View>(R.id.lte_settings_apn_edit_icon)
    }

    init {
        this.inflateView(R.layout.cardview_lte_settings_apn, true)
        cardElevation = resources.getDimension(R.dimen.lte_settings_card_view_elevation)
        setOnClickListener { cardEventListener.handleEvent(LteApnSettingsCardEvent.ApnSettingsClicked) }
    }

    /**
     * Only LteApnSettingsViewState is expected here; any other ViewState makes the cast throw a
     * ClassCastException.
     */
    override fun renderViewState(viewState: ViewState) {
        (viewState as LteApnSettingsViewState).apply {
            accessPointNameLazy.value.text = accessPointName
        }
    }

    /**
     * Shows the edit icon only when editable is true; the card stays clickable either way.
     */
    fun setAccessPointNameEditable(editable: Boolean) {
        editApnLazy.value.setVisibleIf(editable)
    }
}
