/*
 * Shows a card for a person's primary device: its name when one is assigned, an assign prompt when
 * none is, or nothing otherwise. initialize sets up the card, stores the listener, registers the
 * click handler and passes the person id to the view model. renderViewState turns each view state
 * into row visibility, and handleDialogCommand turns a device-not-found error into a notification
 * banner. A tap on the info container is forwarded to the listener's onAssign.
 */
package com.galdenix.residential.ui.persondetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsReporter
import app.notification.banner.NotificationBannerShower
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.person.PrimaryDeviceInfoViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import devicelist.PrimaryDeviceInfoViewState
import devicestate.PrimaryDeviceState
import events.DeviceNotFoundEvent as DeviceNotFound
import app.injectors.persondetails.InjectablePrimaryDeviceInfoCardView
import app.ui.view2.gone
import app.ui.view2.visible

class PrimaryDeviceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : InjectablePrimaryDeviceInfoCardView<ViewState, ErrorState>(context, attrs, R.attr.baseCardViewStyle) {

    /**
     * Built lazily from this view's own store, factory and extras, so the view model is not
     * created until first used, as in initialize.
     */
    override val viewModel: PrimaryDeviceInfoViewModel by ViewModelLazy(
        PrimaryDeviceInfoViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    lateinit var analyticsReporter: AnalyticsReporter
    private var listener: Listener? = null

    /**
     * Lookups are lazy and depend on init having inflated the layout into this view first.
     */
    private val infoContainer by lazy {
        findViewById<View>(R.id.primary_device_info_container)
    }
    private val deviceNameView by lazy {
        findViewById<TextView>(R.id.primary_device_info_device_name_button)
    }
    private val deviceAssignButton by lazy {
        findViewById<View>(R.id.primary_device_info_assign_button)
    }

    init {
        inflate(context, R.layout.view_primary_device_info, this)
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws for any ViewState that is not a PrimaryDeviceInfoViewState.
        viewState as PrimaryDeviceInfoViewState
        // Both known branches set the visibility of the name and the button, since a view can
        // switch between them; the else branch hides only the container.
        when (val primaryDeviceInfo = viewState.primaryDeviceInfo) {
            is PrimaryDeviceState.Assigned -> {
                val deviceName = primaryDeviceInfo.primaryDeviceName
                infoContainer.visible()
                deviceNameView.visible()
                deviceNameView.text = deviceName
                deviceAssignButton.gone()
            }
            is PrimaryDeviceState.Unassigned -> {
                infoContainer.visible()
                deviceAssignButton.visible()
                deviceNameView.gone()
            }
            else -> {
                infoContainer.gone()
            }
        }
    }

    override fun handleDialogCommand(dialogCommand: ErrorState) {
        // Only DeviceNotFound shows a banner; any other error state is ignored.
        when (dialogCommand) {
            is DeviceNotFound -> {
                val message = resources.getString(R.string.device_not_found_error_message)
                NotificationBannerShower.showNotificationBanner(context, NotificationState.NotificationMessage(message))
            }
        }
    }

    fun initialize(
        personId: String,
        listener: Listener
    ) {
        cardElevation = resources.getDimension(R.dimen.card_view_no_elevation)
        infoContainer.setOnClickListener { onInfoContainerClicked() }
        this.listener = listener
        // The view model receives the person id only here.
        viewModel.onViewCreated(personId)
    }

    private fun onInfoContainerClicked() {
        // Does nothing if initialize has not yet stored a listener.
        listener?.onAssign()
    }

    interface Listener {
        fun onAssign()
    }

    companion object {
        private const val DEFAULT_VISIBILITY = View.VISIBLE
    }

}
