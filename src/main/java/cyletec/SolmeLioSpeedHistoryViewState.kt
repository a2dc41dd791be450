/*
 * Immutable screen state for a speed history view: loading and mode flags, minimum and maximum
 * speeds in Mbps, the history series, the current speed check state and a time zone id.
 */
package cyletec

import app.valranor.contract.ViewState
import app.isp.speedhistory.IspSpeedState
import app.networkusage.SolmeLioUsagePeriodPresentation
import java.util.TimeZone

/**
 * Every field has a default, so a no-argument instance is a valid starting state; the time zone id
 * is read from the JVM default each time an instance is built without one.
 */
data class SolmeLioSpeedHistoryViewState(val isLoading: Boolean = false,
                                           val maximumSpeedInMbps: Float = 0F,
                                           val minimumSpeedInMbps: Float = 0F,
                                           val historyPeriod: SolmeLioUsagePeriodPresentation = SolmeLioUsagePeriodPresentation.Default,
                                           val speedHistoryInMbps: List<Float> = emptyList(),
                                           val speedCheckState: IspSpeedState = IspSpeedState.Idle,
                                           val locationTimeZoneId: String = TimeZone.getDefault().id,
                                           val isIspActive: Boolean = false,
                                           val isBasicMode: Boolean = false) : ViewState
