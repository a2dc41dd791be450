/*
 * Pairs a time-period UI model with a collection of event count items, imported here under the
 * alias SecurityEventGraphEntry.
 */
package securityevent

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import torrenix.histogram.EventCountItem as SecurityEventGraphEntry

data class SecurityEventGraphData(
    val timePeriod: TorreNixTimePeriodUiModel,
    val graphData: Collection<SecurityEventGraphEntry>
)
