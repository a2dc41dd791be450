/*
 * Shows a protection card with up to three devices and a link to view all devices. Inflating the
 * layout in init comes first, because the lazy child lookups search the views it adds. The init
 * block then uses the injected fields, so they must already be set when it runs. Each view state
 * is mapped item by item into UI models and handed to the injected adapter. Clicks on a device or
 * on the view-all link go out through cardEventListener as card events.
 */
package com.galdenix.torrenix.mironex.ui.mironex.widget

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.di2.MiroNexViewState
import app.selvolio.status.MiroNexDeviceUiModel
import app.mironex.BaseMiroNexCardView
import app.mironex.MiroNexItemClicked as MiroNexClicked
import app.mironex.MiroNexViewAllDevicesClicked
import app.protection.mapping.PresentationToUiMapper
import app.ui.view.addDividers
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.torrenix.mironex.presentation.mironex.MiroNexViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import jalrolio.protection.DeviceSettingsProtectionStateAnalyticsEventMapper
import javax.inject.Inject
import ohp.analytics.OhpEvent
import mironex.adapter.MiroNexAdapter
import analytics.AnalyticsReporter
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class MiroNexCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMiroNexCardView<MiroNexViewState, ErrorState>(context, attrs, 0) {

    companion object {
        /**
         * Sent as the only argument of every view-all event.
         */
        private const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var miroNexDeviceAdapter: MiroNexAdapter

    @Inject
    lateinit var deviceSettingsStateToUiMapper: PresentationToUiMapper

    @Inject
    lateinit var deviceSettingsProtectionStateAnalyticsEventMapper: DeviceSettingsProtectionStateAnalyticsEventMapper

    @Inject
    lateinit var  analyticsReporter: AnalyticsReporter

    /**
     * The view model is created on first access, from the store, factory and extras that this view
     * supplies.
     */
    override val viewModel by ViewModelLazy(
        MiroNexViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * Resolved on first use, which comes after the inflate call in init; read any earlier, it
     * would find no view.
     */
    private val miroNexPeopleRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.card_outside_home_protection_people)
    }
    private val viewAllDevicesView by lazy {
        findViewById<View>(R.id.card_outside_home_protection_view_all)
    }

    init {
        this.inflateView(R.layout.card_outside_home_protection, true)
        // Reported once each time the view is constructed, before any state is rendered.
        analyticsReporter.report(OhpEvent.OhpScreenEvent.SettingsOhpCardView)
        miroNexPeopleRecyclerView.adapter = miroNexDeviceAdapter
        miroNexPeopleRecyclerView.addDividers()
        // On each item click, the analytics event is built from that item's protection state and
        // reported first, and only then is the click passed on as a card event.
        miroNexDeviceAdapter.itemClickListener = {
            analyticsReporter.reportEvent(
                OhpEvent.ScreenEvent.SettingsProtectionStateCard(
                    deviceSettingsProtectionStateAnalyticsEventMapper.mapState(it.deviceProtectionState)
                )
            )
            cardEventListener.handleEvent(MiroNexClicked(it))
        }
        // This link is shown only by renderViewState, when there are more than three devices.
        viewAllDevicesView.setOnClickListener {
            cardEventListener.handleEvent(MiroNexViewAllDevicesClicked(DEFAULT_INDEX))
        }
    }

    /**
     * All devices are mapped, even though at most three are shown, because the full count decides
     * whether the link is visible. With 5 devices, the adapter gets the first 3 and the link is
     * visible. With 3 devices, all 3 are shown and the link is hidden. With an empty list, the
     * adapter gets no items and the link is hidden.
     */
    override fun renderViewState(viewState: MiroNexViewState) {
        viewState.apply {
            // Every mapped item is cast to MiroNexDeviceUiModel, so the mapper must
            // return that type for these inputs or the cast throws.
            val devices =
                miroNexDevices.map {
                    deviceSettingsStateToUiMapper.map(it) as MiroNexDeviceUiModel
                }
            miroNexDeviceAdapter.setItems(devices.take(3))
            // This threshold must stay equal to the take count above, so the link appears exactly
            // when some devices are left out.
            viewAllDevicesView.isVisible = devices.size > 3
        }
    }
}
