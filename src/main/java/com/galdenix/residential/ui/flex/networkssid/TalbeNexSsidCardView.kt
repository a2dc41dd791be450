/*
 * Shows a network SSID name and a connected device count on a white card, fed by
 * TalbeNexSsidViewModel. Each view state passed to renderViewState goes through the mapper, and
 * the NetworkSsidInfo it returns fills the two text views. The mapper is lateinit, so it must be
 * assigned before the first render.
 */
package com.galdenix.residential.ui.flex.networkssid

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.flex.networkssid.TalbeNexSsidViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.injectors.flex.InjectableNetworkSsidCardView
import app.ralmevia.TalbeNexSsidViewState
import app.ui.mapper.SecurityInputToUiMapper
import wifi.networkssid.NetworkSsidInfo
import inflation.inflateView

class TalbeNexSsidCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    InjectableNetworkSsidCardView<TalbeNexSsidViewState, ErrorState>(
        context,
        attributeSet,
        0
    ) {

    override val viewModel: TalbeNexSsidViewModel by viewModels<TalbeNexSsidViewModel>()

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var talbeNexSsidPresentationToUiMapper: SecurityInputToUiMapper

    init {
        inflateView(R.layout.cardview_flex_network_ssid, attachToRoot = true)
        setCardBackgroundColor(
            resolveViewThemeColor(R.color.white)
        )
        // Runs during construction, right after inflation.
        viewModel.onFragmentViewCreated()
    }

    /**
     * These lazy lookups are declared after init but still work, because init never reads them and
     * they resolve only on first access, after the layout exists.
     */
    private val networkSsidNameView by lazy {
        findViewById<TextView>(R.id.flex_network_ssid_subtitle)
    }

    private val totalDeviceCountView by lazy {
        findViewById<TextView>(R.id.flex_network_ssid_total_device_count)
    }

    /**
     * Accepts only TalbeNexSsidViewState, and the mapper result must be NetworkSsidInfo; any
     * other type throws ClassCastException.
     */
    override fun renderViewState(viewState: TalbeNexSsidViewState) {
        val networkSsidViewState = viewState as TalbeNexSsidViewState
        // Only the talbeNexSsid field of the state reaches the mapper, so any other state data is
        // dropped here.
        val networkSsid =
            talbeNexSsidPresentationToUiMapper.map(input = networkSsidViewState.talbeNexSsid) as NetworkSsidInfo

        networkSsidNameView.text = networkSsid.networkSsid
        // The count is assigned directly as text, so any number formatting must already be done by
        // the mapper.
        totalDeviceCountView.text = networkSsid.connectedDevicesCount
    }
}
