/*
 * A card that shows cellular speed test results one at a time, pages through them with left and
 * right arrows, and lets the user start a new speed check. The view model is created lazily from
 * the card's own store, factory and extras. The init block inflates the layout, sends the current
 * usage period to the view model as a filter, and wires the check button. Each render maps the
 * state's results to UI models, jumps to the newest result, re-attaches the arrow handlers, and
 * updates the button tone and the progress view. Assigning usagePeriod sends the new filter to the
 * view model again.
 */
package com.galdenix.wifi.ui.cellular

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.cellular.LteNetworkSpeedHistoryViewModel
import com.galdenix.wifi.ui.internetspeed.widget.AdaptNetworkSpeedTestProgressView
import com.plumewifi.plume.R
import basecard.LteNavigationBaseCard
import inflation.inflateView
import app.ui.view2.setTextColorRes
import app.cellular3.LteSpeedTestMapper
import app.cellular3.UsagePeriodUiToPresentationMapper
import app.graph.mapper.ConnectionStateMapper
import app.isp.speed.SpeedTestState
import app.lte.model.LteNetworkSpeedTestUiModel
import app.lte.model.DataUsageHistoryPeriodType
import cellular.state.LteNetworkSpeedHistoryViewState
import javax.inject.Inject

class LteNetworkSpeedTestHistoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LteNavigationBaseCard<LteNetworkSpeedHistoryViewModel, LteNetworkSpeedHistoryViewState>(
    context,
    attrs,
    R.attr.baseCardViewStyle
) {

    @Inject
    lateinit var lteNetworkSpeedHistoryPresentationToUiMapper: LteSpeedTestMapper

    @Inject
    lateinit var lteUsagePeriodUiToPresentationMapper: UsagePeriodUiToPresentationMapper

    @Inject
    lateinit var ispSpeedCheckPresentationToUiMapper: ConnectionStateMapper

    /**
     * Rebuilt on every render. The arrow listeners that index into it are only attached inside
     * render, so it is set before any of them can run.
     */
    private lateinit var speedHistory: ArrayList<LteNetworkSpeedTestUiModel>

    /**
     * Position in speedHistory of the result on screen. Render resets it to the newest entry, so
     * with 3 results it starts at 2 and one left click moves it to 1.
     */
    private var lastIndex = DEFAULT_INDEX

    var usagePeriod: DataUsageHistoryPeriodType = DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault
        set(value) {
            field = value
            // Runs on every assignment, including one that repeats the current value.
            viewModel.onFilterChanged(lteUsagePeriodUiToPresentationMapper.toPresentation(value))
        }

    /**
     * Resolved on first access. The init block reads it, so the view model is obtained while the
     * card is being constructed.
     */
    override val viewModel: LteNetworkSpeedHistoryViewModel by ViewModelLazy(
        LteNetworkSpeedHistoryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    private val cellularNetworkDownloadResultView: TextView by lazy {
        findViewById(R.id.cellular_network_speed_test_history_download_result)
    }

    private val cellularNetworkUploadResultView: TextView by lazy {
        findViewById(R.id.cellular_network_speed_test_history_upload_result)
    }

    private val cellularNetworkSpeedTestLeftArrow: ImageView by lazy {
        findViewById(R.id.cellular_network_speed_test_history_arrow_left)
    }

    private val cellularNetworkSpeedTestRightArrow: ImageView by lazy {
        findViewById(R.id.cellular_network_speed_test_history_arrow_right)
    }

    private val cellularNetworkLastMeasuredTimeView: TextView by lazy {
        findViewById(R.id.cellular_network_speed_test_history_last_measured)
    }

    private val startSpeedCheckButton: MaterialButton by lazy {
        findViewById(R.id.cellular_network_speed_test_history_check_speed_now)
    }

    private val speedCheckProgressView: AdaptNetworkSpeedTestProgressView by lazy {
        findViewById(R.id.cellular_network_speed_test_history_progress_view)
    }

    private var strokeHighlighted = false

    init {
        // The lazy view lookups below search this inflated layout, so inflation has to happen
        // before any of them is first read, as the button is a few lines down.
        this.inflateView(R.layout.cardview_cellular_network_speed_test_history, true)
        // The property initializer does not call the setter, so the default period is sent here
        // explicitly. The injected mapper must already be assigned at this point, because reading
        // an unassigned lateinit property throws.
        viewModel.onFilterChanged(lteUsagePeriodUiToPresentationMapper.toPresentation(usagePeriod))

        startSpeedCheckButton.setOnClickListener {
            viewModel.onCheckSpeedAction()
        }
    }

    override fun render(viewState: LteNetworkSpeedHistoryViewState) {
        cardElevation = 0f

        // An empty list gives -1. This value is never used for indexing, because both arrows are
        // disabled in that case.
        lastIndex = viewState.lteSpeedResults.size - 1

        // Each result is mapped together with its index and the last index. Each resulting model
        // carries its own arrow-enabled flags, which showResult applies.
        speedHistory = ArrayList(
            viewState.lteSpeedResults.mapIndexed { index, speedResult ->
                lteNetworkSpeedHistoryPresentationToUiMapper.map(
                    LteSpeedTestMapper.MapperInput(
                        index,
                        viewState.lteSpeedResults.size - 1,
                        speedResult
                    )
                )
            }
        )

        // The arrows step through the history; they are disabled at either end by showResult
        cellularNetworkSpeedTestLeftArrow.setOnClickListener {
            // The index is decremented before it is read. For example, from index 2 a click shows
            // the entry at 1.
            lastIndex--
            showResult(speedHistory[lastIndex])
        }

        cellularNetworkSpeedTestRightArrow.setOnClickListener {
            lastIndex++
            showResult(speedHistory[lastIndex])
        }

        // With no results, showResult cannot run, so placeholder text is shown and both arrows are
        // turned off directly.
        if (speedHistory.isEmpty()) {
            cellularNetworkDownloadResultView.text =
                context.getString(R.string.isp_network_usage_summary_stat_usage_empty)
            cellularNetworkUploadResultView.text =
                context.getString(R.string.isp_network_usage_summary_stat_usage_empty)
            cellularNetworkLastMeasuredTimeView.text = ""
            cellularNetworkSpeedTestLeftArrow.isEnabled = false
            cellularNetworkSpeedTestRightArrow.isEnabled = false
        } else {
            // The newest result is last, which matches the lastIndex value of size - 1 set above.
            showResult(speedHistory.last())
        }

        strokeHighlighted = viewState.isStartSpeedTestEnabled
        // The same colour resource is used for both the button text and its stroke.
        val strokeTone = if (strokeHighlighted) R.color.still_800 else R.color.still_200
        startSpeedCheckButton.setTextColorRes(strokeTone)
        startSpeedCheckButton.setStrokeColorResource(strokeTone)

        val lteSpeedTestUserModel =
            ispSpeedCheckPresentationToUiMapper.map(viewState.speedCheckState)
        // The state is pushed on every render, even while the view is hidden, so it already holds
        // the latest state when it becomes visible.
        speedCheckProgressView.updateState(lteSpeedTestUserModel)
        speedCheckProgressView.isVisible = lteSpeedTestUserModel is SpeedTestState.Running
    }

    private fun showResult(result: LteNetworkSpeedTestUiModel) {
        cellularNetworkDownloadResultView.text = result.downloadMeasurements
        cellularNetworkUploadResultView.text = result.uploadMeasurements
        cellularNetworkLastMeasuredTimeView.text = result.lastMeasuredAtMeasurements
        cellularNetworkSpeedTestLeftArrow.isEnabled = result.isLeftArrowEnabled
        cellularNetworkSpeedTestRightArrow.isEnabled = result.isRightArrowEnabled
    }

    companion object {
        /**
         * Only the value used before the first render; render overwrites it.
         */
        const val DEFAULT_INDEX = 0
    }
}
