/*
 * Shows a speed-history card with a graph, a min–max subtitle, a speed-test progress area, a
 * check-speed button and a basic-mode overlay. setHistoryPeriod and setSpeedType map the current
 * period and speed type and pass both to the view model's onFilterChanged. View states come back
 * through render, which maps their fields through the injected mappers onto the child views. The
 * card keeps the last period and speed type it was given, so either setter can resend the full
 * pair.
 */
package com.galdenix.wifi.ui.isp.networkspeedhistory

import analytics.AnalyticsReporter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.isp.networkspeedhistory.SolmeLioSpeedHistoryViewModel
import com.galdenix.wifi.ui.internetspeed.widget.AdaptNetworkSpeedTestProgressView
import com.galdenix.wifi.ui.isp.networkspeedhistory.graph.SolmeLioSpeedHistoryGraph
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.graph.mapper.ConnectionStateMapper
import app.graph.mapper.SolmeLioHistoryMapper
import app.graph.mapper.SolmeLioHistoryMapper.MapperInput as SpeedHistoryMapperInput
import app.graph.mapper.SpeedFormatMapper
import app.common.navigation.PresentationDestination
import app.network.ui.SolmeLioUsagePeriod
import app.isp.speed.SpeedTestState
import valsalin.NetworkSpeedType
import speedhistory.BaseSpeedHistoryCard
import speedhistory.CyleTecClickListener
import cyletec.SolmeLioSpeedHistoryViewState
import app.internetspeed.presentation.NetworkSpeedTypeUiToPresentationMapper
import presentation.isp.SolmeLioTestStateMapper
import presentation.isp.SolmeLioTestStateReverseMapper
import inflation.inflateView
import java.util.TimeZone

class SolmeLioSpeedHistoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseSpeedHistoryCard<SolmeLioSpeedHistoryViewState, ErrorState>(context, attrs, R.attr.baseCardViewStyle) {

    /**
     * These lateinit mappers and the reporter must be assigned before render, setHistoryPeriod or
     * setSpeedType reads them; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSpeedTypeUiToPresentationMapper: NetworkSpeedTypeUiToPresentationMapper
    lateinit var cyleTecUiToGraphModelMapper: SolmeLioHistoryMapper
    lateinit var solmeLioUsagePeriodUiToPresentationMapper: SolmeLioTestStateReverseMapper
    lateinit var solmeLioUsagePeriodPresentationToUiMapper: SolmeLioTestStateMapper
    lateinit var ispSpeedCheckPresentationToUiMapper: ConnectionStateMapper
    lateinit var networkTestSpeedToUiValueMapper: SpeedFormatMapper
    lateinit var analyticsReporter: AnalyticsReporter
    /**
     * Built on first access from the view model store, factory and creation extras that this view
     * supplies.
     */
    override val viewModel: SolmeLioSpeedHistoryViewModel by ViewModelLazy(
        SolmeLioSpeedHistoryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    var onNavigationCommand: (destination: PresentationDestination) -> Unit = {}

    /**
     * Last filter values passed in; both are sent together on each change, so one setter never
     * drops the other's value.
     */
    private var historyPeriod: SolmeLioUsagePeriod = SolmeLioUsagePeriod.Default
    private var speedType: NetworkSpeedType = NetworkSpeedType.Default

    /**
     * Child views are looked up on first use, in the layout inflated in init, so these ids must
     * exist in that layout.
     */
    private val subtitleView by lazy { findViewById<TextView>(R.id.isp_network_speed_history_subtitle) }

    private val graph by lazy { findViewById<SolmeLioSpeedHistoryGraph>(R.id.isp_network_speed_history_graph) }

    private val speedTestProgressView by lazy { findViewById<AdaptNetworkSpeedTestProgressView>(R.id.isp_network_speed_history_test_progress_view) }

    private val checkSpeedButton by lazy { findViewById<View>(R.id.isp_network_speed_history_check_speed_button) }

    private val speedTestProgressContainer by lazy { findViewById<View>(R.id.isp_network_speed_history_test_progress_container) }

    private val basicModeOverlay by lazy { findViewById<View>(R.id.isp_network_speed_test_basic_mode_overlay) }

    init {
        this.inflateView(R.layout.cardview_isp_network_speed_history, true)
        // Sends the default period, together with the default speed type, as the first filter.
        setHistoryPeriod(historyPeriod)
    }

    override fun render(viewState: ViewState) {
        // Any other ViewState subtype makes this cast throw ClassCastException.
        viewState as SolmeLioSpeedHistoryViewState
        with(graph) {
            // The graph's period and time zone come from the view state, so the graph follows the
            // period and location time zone the view model reports.
            updateHistoryPeriod(
                solmeLioUsagePeriodPresentationToUiMapper.map(viewState.historyPeriod),
                TimeZone.getTimeZone(viewState.locationTimeZoneId)
            )
            // The points are mapped with the card's own historyPeriod field (the last value given
            // to setHistoryPeriod), the state's maximum speed and its history list.
            this.data = (
                cyleTecUiToGraphModelMapper.map(
                    SpeedHistoryMapperInput(
                        maxSpeedInMbps = viewState.maximumSpeedInMbps,
                        speedHistoryInMbps = viewState.speedHistoryInMbps,
                        historyPeriod = this@SolmeLioSpeedHistoryCard.historyPeriod
                    )
                )
            )
        }

        // The minimum and maximum speeds, each formatted by the speed mapper, fill the string's
        // two arguments in that order.
        subtitleView.text = context.getString(
            R.string.isp_network_speed_history_subtitle_label,
            networkTestSpeedToUiValueMapper.map(viewState.minimumSpeedInMbps),
            networkTestSpeedToUiValueMapper.map(viewState.maximumSpeedInMbps)
        )

        with(speedTestProgressView) {
            val ispSpeedCheckState = ispSpeedCheckPresentationToUiMapper.map(
                viewState.speedCheckState
            )
            updateState(ispSpeedCheckState)
            // The progress container shows only while the mapped state is Running; any other state
            // hides it and frees its space.
            val isVisible = ispSpeedCheckState is SpeedTestState.Running
            speedTestProgressContainer.visibility = if (isVisible) {
                VISIBLE
            } else {
                GONE
            }
        }

        // The check button is usable only while the ISP is active.
        checkSpeedButton.isEnabled = viewState.isIspActive
        // A new listener is set on each render, so it always holds the latest basic-mode flag.
        setupSpeedTestProgressListeners(viewState.isBasicMode)

        basicModeOverlay.visibility = if (viewState.isBasicMode) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Stores the period and sends it with the current speed type; a speed type set earlier stays
     * in the filter.
     */
    fun setHistoryPeriod(period: SolmeLioUsagePeriod) {
        historyPeriod = period
        viewModel.onFilterChanged(
            solmeLioUsagePeriodUiToPresentationMapper.map(historyPeriod),
            networkSpeedTypeUiToPresentationMapper.toPresentation(speedType)
        )
    }

    /**
     * Stores the speed type and sends it with the current period.
     */
    fun setSpeedType(speedType: NetworkSpeedType) {
        this.speedType = speedType
        viewModel.onFilterChanged(
            solmeLioUsagePeriodUiToPresentationMapper.map(historyPeriod),
            networkSpeedTypeUiToPresentationMapper.toPresentation(this.speedType)
        )
    }

    private fun setupSpeedTestProgressListeners(isBasicMode: Boolean) {
        checkSpeedButton.setOnClickListener(
            CyleTecClickListener(
                isBasicMode,
                this
            )
        )
    }
}
