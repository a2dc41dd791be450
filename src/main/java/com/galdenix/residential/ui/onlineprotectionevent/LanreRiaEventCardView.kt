/*
 * Card that shows a pluralized total count of online protection events and a horizontal list of
 * per-device-owner summaries. showEventSummary converts each input with the injected StateMapper,
 * fills the total label, gives the items to a reused adapter and sets up the RecyclerView. The
 * click callback is copied into the adapter during each showEventSummary call, so it should be
 * assigned before that call. The dialog and navigation overrides do nothing.
 */
package com.galdenix.residential.ui.onlineprotectionevent

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModels
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.valsaren.InjectableLanreRiaCardView
import app.common.navigation.PresentationDestination
import app.security.summary.SecurityEventSummary
import app.ui.support.CardCommandListener
import inflation.inflateView
import com.galdenix.residential.ui.onlineprotectionevent.adapter.DeviceOwnerEventSummaryListAdapter
import com.plumewifi.plume.R
import logging3.ActionSheetViewModel
import protection.mapping.StateMapper
import protection.state.ProtectionStateInput
import javax.inject.Inject

class LanreRiaEventCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : InjectableLanreRiaCardView<ViewState, ErrorState>(context, attributeSet, R.attr.cardViewStyle),
    CardCommandListener {

    @Inject
    lateinit var deviceOwnerEventSummaryPresentationToUiMapper: StateMapper

    private val root by lazy { findViewById<ViewGroup>(R.id.online_protection_root) }

    private val deviceOwnerEventSummaryRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.online_protection_event_recycler_view)
    }

    private val totalEventCountLabel by lazy { findViewById<TextView>(R.id.online_protection_total_event_count) }

    /**
     * Created once per view and reused, so each showEventSummary call replaces its items instead
     * of building a new adapter.
     */
    private val deviceOwnerEventSummaryListAdapter = DeviceOwnerEventSummaryListAdapter()

    override val viewModel by viewModels<ActionSheetViewModel>()

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onDeviceEventSummaryClickListener: (SecurityEventSummary) -> Unit = {}

    init {
        inflateView(R.layout.online_protection_events_cardview, true)
        // Relies on the inflated root already having a LayoutTransition. CHANGING animates child
        // size changes when the list content changes.
        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        cardElevation = 0F
        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
    }

    // This card neither shows dialogs nor navigates on its own.
    override fun navigateTo(dialogCommand: ErrorState) {
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
    }

    fun showEventSummary(
        totalEventCount: Int,
        lanreRiaEventCountByDeviceOwner: Collection<ProtectionStateInput>
    ) {
        val device = lanreRiaEventCountByDeviceOwner
            .map {
                // The mapper's result is cast, so an output of any other type throws
                // ClassCastException.
                deviceOwnerEventSummaryPresentationToUiMapper.map(it) as SecurityEventSummary
            }

        // The count picks the plural form and also fills the format argument, e.g. 1 uses the
        // "one" form and 5 uses "other".
        totalEventCountLabel.text = context.resources.getQuantityString(
            R.plurals.online_protection_event_total_count,
            totalEventCount,
            totalEventCount
        )

        // An empty collection leaves the list empty while the label still shows the total.
        deviceOwnerEventSummaryListAdapter
            .setItems(device)

        with(deviceOwnerEventSummaryRecyclerView) {
            // The layout manager is recreated on each call. The horizontal orientation is what
            // makes the summaries scroll sideways.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = deviceOwnerEventSummaryListAdapter
            // The current lambda is copied in here, so later reassignment of
            // onDeviceEventSummaryClickListener only takes effect on the next showEventSummary
            // call.
            deviceOwnerEventSummaryListAdapter
                .itemClickListener = onDeviceEventSummaryClickListener
        }
    }
}
