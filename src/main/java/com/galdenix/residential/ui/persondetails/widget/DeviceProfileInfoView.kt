/*
 * Shows a device owner's profile label on a card. bindDeviceOwner maps the navigation argument to
 * a presentation model and asks the view model to load that owner's profile. The resulting view
 * state comes back through renderViewState, which turns the profile info into the label text. The
 * lateinit mapper fields must be injected before either path runs.
 */
package com.galdenix.residential.ui.persondetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.deviceowner.DeviceOwnerToPresentationMapper
import app.injectors.persondetails.InjectableDeviceProfileCardView
import app.presentation.mapper.PrimaryDeviceProfileLabelMapper
import app.state.DeviceProfileInfoViewState
import analytics.AnalyticsReporter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.persondetails.DeviceProfileInfoViewModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R

class DeviceProfileInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : InjectableDeviceProfileCardView<ViewState, ErrorState>(context, attributeSet, R.attr.baseCardViewStyle) {

    lateinit var deviceProfileInfoPresentationToUiMapper: PrimaryDeviceProfileLabelMapper
    lateinit var analyticsReporter: AnalyticsReporter
    lateinit var deviceOwnerContextToDataContextPresentationMapper: DeviceOwnerToPresentationMapper

    /**
     * Created on first access from this view's own store, factory and extras, so nothing touches
     * the view model until a bind or render needs it.
     */
    override val viewModel: DeviceProfileInfoViewModel by ViewModelLazy(
        DeviceProfileInfoViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    private var listener: DeviceProfileInfoListener? = null

    private val infoContainer: View by lazy {
        findViewById(R.id.primary_device_info_container)
    }

    private val deviceNameView: TextView by lazy {
        findViewById(R.id.device_profile_info_type_button)
    }

    init {
        inflate(context, R.layout.view_device_profile_info, this)
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException if the view model emits any other ViewState subtype.
        deviceNameView.text = deviceProfileInfoPresentationToUiMapper.map((viewState as DeviceProfileInfoViewState).deviceProfileInfo)
    }

    fun bindDeviceOwner(
        deviceOwner: DataContextNavigationArgument.DeviceOwner,
        listener: DeviceProfileInfoListener
    ) {
        setCardElevation(resources.getDimension(R.dimen.card_view_no_elevation))
        // The lambda reads the field only when clicked, so the listener assigned on the next line
        // still takes effect, and a later bind replaces it.
        infoContainer.setOnClickListener { this.listener?.onInfoClicked() }
        this.listener = listener
        // The cast throws ClassCastException unless the mapper returns the DeviceOwner variant.
        viewModel.loadDeviceOwnerProfile(
            deviceOwnerContextToDataContextPresentationMapper.map(deviceOwner) as DataContextPresentationModel.DeviceOwner
        )
    }

    interface DeviceProfileInfoListener {
        fun onInfoClicked()
    }
}
