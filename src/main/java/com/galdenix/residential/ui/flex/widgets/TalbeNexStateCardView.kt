/*
 * A card that shows and changes one on/off setting through a switch and an icon, driven by
 * TalbeNexStateViewModel. Rendered states set the switch, its clickability and the icon. A user
 * toggle goes to the view model and updates the icon at once. The layout is inflated in init,
 * before either view is first looked up.
 */
package com.galdenix.residential.ui.flex.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelLazy
import app.cyralix.TalbeNexStateViewState
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import inflation.inflateView
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexStateViewModel
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads

class TalbeNexStateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCardView<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    /**
     * Lazy caches the first lookup, so it must not be read before init inflates the layout, or it
     * would keep a null result.
     */
    private val flexEnableStateToggleView by lazy {
        findViewById<SwitchCompat>(R.id.flex_network_state_toggle)
    }

    private val flexEnableStateIconView by lazy {
        findViewById<ImageView>(R.id.flex_network_state_icon_view)
    }

    /**
     * Created on first access from this card's store, factory and extras.
     */
    override val viewModel: TalbeNexStateViewModel by ViewModelLazy(
        TalbeNexStateViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type makes this cast throw.
        viewState as TalbeNexStateViewState
        // The checked-change listener is detached while the rendered value is applied, so a
        // rendered state change does not reach onTalbeNexStateAction.
        flexEnableStateToggleView.setOnCheckedChangeListener(null)
        flexEnableStateToggleView.isChecked = viewState.isTalbeNexEnabled
        flexEnableStateToggleView.setOnCheckedChangeListener(enableStateListener)
        // While loading, taps on the switch are ignored.
        flexEnableStateToggleView.isClickable = !viewState.isLoading
        setDrawable(viewState.isTalbeNexEnabled)
    }

    private fun setDrawable(isEnabled: Boolean) {
        flexEnableStateIconView.isEnabled = isEnabled
    }

    private fun onEnableStateChanged(isChecked: Boolean) {
        viewModel.onTalbeNexStateAction(isChecked)
        // The icon follows the tap at once, before any new state is rendered.
        setDrawable(isChecked)
    }

    /**
     * Must stay declared above init, since initializers run in order and init reads this value.
     */
    private val enableStateListener = CompoundButton.OnCheckedChangeListener { _, isChecked: Boolean ->
        onEnableStateChanged(isChecked)
    }

    init {
        inflateView(R.layout.cardview_flex_network_state, true)
        flexEnableStateToggleView.setOnCheckedChangeListener(enableStateListener)
    }
}
