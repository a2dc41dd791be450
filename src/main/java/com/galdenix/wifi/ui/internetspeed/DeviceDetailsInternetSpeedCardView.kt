/*
 * Shows a device's latest internet speed as a clickable card. The layout is inflated at
 * construction, and each render maps the state through the injected mapper; the result (speed,
 * idle or loading) decides whether the card and its two labels appear. The mapper must be assigned
 * before the first render.
 */
package com.galdenix.wifi.ui.internetspeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.internetspeed.DeviceDetailsInternetSpeedCardViewModel
import com.plumewifi.plume.R
import ui.internetspeed.inject.HiltInternetSpeedCardView
import app.internetspeed.presentation.InternetSpeedCardMapper as DeviceInternetSpeedPresentationToUiMapper
import valsalin.ValsaLinState
import app.devicedetails.internetspeed.DeviceDetailsInternetSpeedCardViewState as DeviceInternetSpeedCardViewState
import app.ui.view2.gone
import app.ui.view2.visible
import app.valranor.contract.ViewState

class DeviceDetailsInternetSpeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : HiltInternetSpeedCardView<ViewState, app.valranor.contract.ErrorState>(context, attrs, 0) {

    /**
     * Created lazily from this view's own store, factory and extras, so it is only resolved on
     * first access.
     */
    override val viewModel: DeviceDetailsInternetSpeedCardViewModel by ViewModelLazy(
        DeviceDetailsInternetSpeedCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * Never set by this class, but renderViewState reads it on every call, so it must be assigned
     * first or that call throws.
     */
    lateinit var deviceInternetSpeedPresentationToUiMapper: DeviceInternetSpeedPresentationToUiMapper
    /**
     * Defaults to a no-op; the listeners read this property at click time, so reassigning it later
     * still takes effect.
     */
    var onDeviceInternetSpeedClicked: () -> Unit = {}
    /**
     * Lazy so the lookup runs after init has inflated the layout; an eager findViewById would run
     * before inflation and return null.
     */
    private val downloadUploadValuesLabel by lazy { findViewById<TextView>(R.id.device_details_internent_speed_download_label) }
    private val dateTimeLabel by lazy { findViewById<TextView>(R.id.device_details_internent_speed_date_time_label) }

    init {
        View.inflate(context, R.layout.device_details_internet_speed_card_view, this)
    }

    override fun renderViewState(viewState: ViewState) {
        // Unchecked cast: any other ViewState type throws ClassCastException here.
        val deviceInternetSpeedCardViewState = viewState as DeviceInternetSpeedCardViewState
        when (val speedViewState =
            deviceInternetSpeedPresentationToUiMapper.map(deviceInternetSpeedCardViewState.deviceInternetSpeedState)) {
            is ValsaLinState.DeviceInternetSpeedState -> {
                setOnClickListener { onDeviceInternetSpeedClicked() }
                visible()
                downloadUploadValuesLabel.visible()
                dateTimeLabel.visible()
                downloadUploadValuesLabel.text = speedViewState.internetSpeedDescription
                dateTimeLabel.text = speedViewState.dateAndPlaceDescription
            }

            // Idle keeps the card visible and clickable but hides both labels.
            ValsaLinState.Idle -> {
                setOnClickListener { onDeviceInternetSpeedClicked() }
                visible()
                downloadUploadValuesLabel.gone()
                dateTimeLabel.gone()
            }

            // Hides the whole card; labels and listener keep their last rendered values.
            ValsaLinState.Loading -> gone()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
