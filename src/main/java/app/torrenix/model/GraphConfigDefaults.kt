package app.torrenix.model

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import graphdata.GraphSlots
import securityevent.SecurityEventGraphData

/**
 * The Guard events graph before any events: every slot of the period's config empty (25 slots for
 * the last 24 hours and the last 7 days, 31 for the last 30 days, as GraphConfig has them).
 */
object GraphConfigDefaults {
    fun getLast24Hours() = SecurityEventGraphData(TorreNixTimePeriodUiModel.Last24Hours.instance, List(25) { GraphSlots.EMPTY })

    fun getLast7Days() = SecurityEventGraphData(TorreNixTimePeriodUiModel.Last7Days.instance, List(25) { GraphSlots.EMPTY })

    fun getLast30Days() = SecurityEventGraphData(TorreNixTimePeriodUiModel.Last30Days.instance, List(31) { GraphSlots.EMPTY })
}
