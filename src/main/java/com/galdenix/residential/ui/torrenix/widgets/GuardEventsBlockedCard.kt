/*
 * Shows one blocked remote-connection event as an expandable card. The init block inflates the
 * layout and wires clicks to callback lambdas the caller sets, and setupCard fills text,
 * visibility, map and arrow from one ActivityItem.RemoteConnection. The expanded flag is copied
 * from the item on each setupCard call, and a toggle click only reports the opposite value, so the
 * caller must rebind with an updated item. analyticsReporter is lateinit and must be assigned
 * before setupCard shows the expanded section.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.view2.setTextColorRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsReporter
import analytics.keys.ScreenViewEvent
import torrenix.ui.GuardEventsBlockedCardBase as BaseViewModelCardView
import com.google.android.gms.maps.model.LatLng
import com.galdenix.common.ui.core.widgets.RoundedMapView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import torrenix.ui.events.ActivityItem
import logging3.ActionSheetViewModel as GuardEventsBlockedCardViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import inflation.inflateView

class GuardEventsBlockedCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseViewModelCardView<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    /**
     * Resolved on first access, using the store, factory and extras supplied by this view's own
     * helpers.
     */
    override val viewModel: GuardEventsBlockedCardViewModel by ViewModelLazy(
        GuardEventsBlockedCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras,
    )

    /**
     * Stays true only until the first setupCard call, which overwrites it from the item.
     */
    private var expanded = true

    /**
     * Receives the requested new state, not the current one: with expanded true, a click passes
     * false.
     */
    var onExpandedAction: (Boolean) -> Unit = {}
    var onApproveConnectionAction: () -> Unit = {}
    var onApproveAllConnectionAction: () -> Unit = {}

    /**
     * These lazy lookups call findViewById only on first use, which is after the inflation in
     * init.
     */
    private val expandedCollapsedView: View by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_collapsed_layout) }
    private val expandedView: View by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_expanded_layout) }
    private val eventTitle: TextView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_title) }
    private val eventDescription: TextView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_description) }
    private val deviceNameView: TextView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_device_name) }
    private val cityNameView: TextView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_city_name) }
    private val timeView: TextView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_time_reference) }
    private val mapView: RoundedMapView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_map) }

    private val approvalConnectionView: View by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_button_approve_connection) }
    private val approvalAllConnectionView: View by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_button_approve_all_connection) }
    private val loadingView: ProgressBar by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_rap_loading) }
    private val arrowView: ImageView by lazy { findViewById(com.plumewifi.plume.R.id.guard_event_expand_toggle) }

    lateinit var analyticsReporter: AnalyticsReporter

    init {
        // Must run before the listeners below, because touching a lazy view triggers its lookup in
        // the inflated layout.
        inflateView(com.plumewifi.plume.R.layout.guard_event_rap_card_collapsed, attachToRoot = true)

        // Reads the current flag at click time, so it follows the latest setupCard call.
        expandedCollapsedView.setOnClickListener { onExpandedAction(!expanded) }

        approvalConnectionView.setOnClickListener { onApproveConnectionAction() }
        approvalAllConnectionView.setOnClickListener { onApproveAllConnectionAction() }
    }

    fun setupCard(remoteConnection: ActivityItem.RemoteConnection) {
        with(remoteConnection) {
            expanded = isCardExpanded

            eventTitle.setText(com.plumewifi.plume.R.string.guard_event_remote_access_protection_blocked_title)

            // count is passed twice: first to pick the plural form, then as the first format
            // argument, with ipAddress as the second.
            eventDescription.text = resources.getQuantityString(
                com.plumewifi.plume.R.plurals.guard_event_remote_access_protection_ip_address_message,
                count,
                count,
                ipAddress,
            )

            deviceNameView.text = deviceName
            // An empty name hides the view so no blank row is left.
            deviceNameView.isVisible = deviceName.isNotEmpty()

            cityNameView.text = cityName
            cityNameView.isVisible = cityName.isNotEmpty()

            timeView.text = timeReference
            timeView.setTextColorRes(timeReferenceColor)

            // Without a coordinate the map is hidden, and it is made visible again when a later
            // event has one.
            mapView.isVisible = coordinate != null
            coordinate?.let { mapView.setMap(it) }

            // Both approve buttons are shown only while the event is not yet approved.
            isApproved.not().let {
                approvalConnectionView.isVisible = it
                approvalAllConnectionView.isVisible = it
            }

            isCardLoading.let { loading ->
                expandedView.isVisible = expanded && !loading
                loadingView.isVisible = loading
                // isInvisible keeps the arrow's space in the layout, so the row does not shift
                // when loading ends.
                arrowView.isInvisible = loading
            }

            // 90 degrees when expanded, 0 when collapsed.
            arrowView.rotation = if (expanded) 90.0f else 0.0f

            // This reads the visibility just set above, so every bind of an expanded, non-loading
            // item reports a screen view again.
            if (expandedView.isVisible) analyticsReporter.trackEvent(ScreenViewEvent.GuardEventsRapEventItem.INSTANCE)
        }
    }

}
