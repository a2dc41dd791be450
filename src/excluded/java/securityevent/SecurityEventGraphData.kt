package securityevent

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/**
 * Pairs a chosen time period with the entries plotted for it.
 */
data class SecurityEventGraphData(
    val timePeriod: TorreNixTimePeriodUiModel,
    val graphData: Collection<SecurityEventGraphEntry>
)
