package com.galdenix.wifi.ui.persondetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsReporter
import app.analytics.events.PersonDetailsEvent.PersonDetailsTapEvent.AssignedDeviceSection
import app.auth.mapping.DravaFenListPresentationToUiMapper
import app.deviceowner.DeviceOwnerToPresentationMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.person.DravaFenListViewModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import devicestate.PersonDevicesViewState
import network.access.mapper.NetworkAccessIdUiToPresentationMapper
import persondetails.BaseCardView2
import persondetails.devices.DravaFenListAdapter

/**
 * The devices assigned to the screen's owner on one network (PersonDetailsFragment,
 * DravaFenListAdapter), in a collapsible section with a "view all" action, in the style of the
 * person details cards beside it (PrimaryDeviceInfoView, DeviceProfileInfoView). Its Hilt base is
 * BaseCardView2, injected through PersonDetailsComponent, and its view model DravaFenListViewModel.
 */
class PersonDetailsDeviceListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView2<ViewState, ErrorState>(context, attrs, R.attr.baseCardViewStyle) {

    override val viewModel: DravaFenListViewModel by ViewModelLazy(
        DravaFenListViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    lateinit var dravaFenListPresentationToUiMapper: DravaFenListPresentationToUiMapper
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider
    lateinit var deviceOwnerContextToDataContextPresentationMapper: DeviceOwnerToPresentationMapper
    lateinit var networkAccessIdUiToPresentationMapper: NetworkAccessIdUiToPresentationMapper
    lateinit var analyticsReporter: AnalyticsReporter

    private val collapsibleView by lazy { findViewById<DravaFenListCollapsibleView>(R.id.person_details_device_list_collapsible) }
    private val deviceListView by lazy { findViewById<RecyclerView>(R.id.person_details_device_list) }
    private val viewAllButton by lazy { findViewById<View>(R.id.person_details_device_list_view_all) }

    private var listener: DravaFenListCardListener? = null

    init {
        inflate(context, R.layout.view_person_details_device_list_card, this)
        deviceListView.layoutManager = LinearLayoutManager(context)
    }

    fun initialize(
        deviceOwner: DataContextNavigationArgument.DeviceOwner,
        listener: DravaFenListCardListener,
        networkAccessId: NetworkAccessIdUiModel,
        deviceListMoreClickListener: () -> Unit
    ) {
        this.listener = listener
        viewAllButton.setOnClickListener {
            deviceListMoreClickListener()
            listener.onDeviceListCardMore(deviceOwner)
            analyticsReporter.report(AssignedDeviceSection(AssignedDeviceSection.AssignedDeviceSectionAction.ViewAllAction))
        }
        collapsibleView.onToggleCollapsible = { expanded ->
            analyticsReporter.report(
                AssignedDeviceSection(
                    if (expanded) AssignedDeviceSection.AssignedDeviceSectionAction.ExpandAction
                    else AssignedDeviceSection.AssignedDeviceSectionAction.CollapseAction
                )
            )
        }
        updateViewState(deviceOwner, networkAccessId)
    }

    /** Loads the owner's devices on the given network again. */
    fun updateViewState(owner: DataContextNavigationArgument.DeviceOwner, networkAccessId: NetworkAccessIdUiModel) {
        viewModel.fetchOwnerDevices(
            deviceOwnerContextToDataContextPresentationMapper.map(owner),
            networkAccessIdUiToPresentationMapper.toPresentation(networkAccessId)
        )
    }

    override fun renderViewState(viewState: ViewState) {
        viewState as PersonDevicesViewState
        visibility = if (viewState.isVisible) View.VISIBLE else View.GONE
        deviceListView.adapter = DravaFenListAdapter(
            dravaFenListPresentationToUiMapper.map(
                DravaFenListPresentationToUiMapper.MapperInput(viewState.personDevices, shouldShowMoreView = true)
            ),
            listener,
            deviceIconResourceIdProvider
        )
    }

    /**
     * The screen's handling of the card's "view all" and of a tap on one of its devices. The list's
     * rows report a tap on the row or its more icon (onDeviceClicked) and on the device icon
     * (onDeviceIconClick); both open the device as the screen's onDeviceItemClick does.
     */
    interface DravaFenListCardListener {
        fun onDeviceListCardMore(deviceOwner: DataContextNavigationArgument.DeviceOwner)
        fun onDeviceItemClick(deviceMacAddress: String)
        fun onDeviceClicked(deviceMacAddress: String) = onDeviceItemClick(deviceMacAddress)
        fun onDeviceIconClick(deviceMacAddress: String) = onDeviceItemClick(deviceMacAddress)
    }

    /** Asked for the person of an assigned device whose time changed. */
    interface AssignedDeviceTimeUpdateListener {
        fun getPersonId(deviceMacAddress: String)
    }
}
