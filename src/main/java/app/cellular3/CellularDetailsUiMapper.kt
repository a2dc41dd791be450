/*
 * Turns an LTE usage state into the cellular details UI state by handing each field to a dedicated
 * mapper. A disabled state maps straight to the disabled UI state. An enabled state builds the
 * full UI model: device usages, signal strength, usage time and connection status go through the
 * injected mappers, and each untyped result is cast to the type the model expects. The connection
 * status mapper receives the status paired with the isActive flag, so the in-use flag reaches the
 * UI status.
 */
package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.CellularDeviceNetworkConsumptionUiModel
import app.lte.model.CellularUsageState
import app.lte.model.LteConnectionStatus
import app.lte.model.SignalStrength
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import time.TimeProvider
import lte.usage.LteUsageState

class CellularDetailsUiMapper(
    private val cellularDeviceNetworkConsumptionPresentationToUiMapper: DeviceIconUiMapper,
    private val lteConnectionStatusPresentationToUiMapper: LteConnectionStatusUiMapper,
    private val networkUsageDurationPresentationToUiMapper: UsageDurationTextUiMapper,
    private val cellularSignalStrengthPresentationToUiMapper: SignalStrengthUiMapper,
    private val monthToLocalizedMonthNameMapper: TimeStampPresentationToUiMapper.MonthToLocalizedMonthNameMapper,
    private val timeProvider: TimeProvider,
) : UiMapper<Any, Any>() {

    /**
     * The input must be an LteUsageState; any other type makes the cast throw ClassCastException.
     */
    override fun mapInput(input: Any): Any {
        return (input as LteUsageState).let { state ->
            when (state) {
                is LteUsageState.Disabled -> CellularUsageState.Disabled
                is LteUsageState.Enabled -> {
                    // The events count is shown as its number when positive and as an em dash
                    // otherwise, e.g. 3 gives "3" while 0 or a negative count gives the dash.
                    CellularUsageState.Enabled(
                        cellularDevicesUsages = state.cellularDevicesUsages.map {
                            // Each device entry goes through the device icon mapper, whose result
                            // must be a CellularDeviceNetworkConsumptionUiModel or the cast
                            // throws.
                            cellularDeviceNetworkConsumptionPresentationToUiMapper.map(it) as CellularDeviceNetworkConsumptionUiModel
                        },
                        cellularMostActiveDevicesCount = state.cellularMostActiveDevicesCount,
                        isActive = state.isActive,
                        signalStrength = cellularSignalStrengthPresentationToUiMapper.map(state.signalStrength) as SignalStrength,
                        monthOfYear = state.run {
                            // The month name comes from the system clock in the device's default
                            // time zone rather than from any field of the state, so it always
                            // names the current month.
                            monthToLocalizedMonthNameMapper.getLocalizedMonthName(
                                Clock.System.now().toLocalDateTime(
                                    TimeZone.currentSystemDefault()
                                ).monthNumber
                            )
                        },
                        monthlyUsageTime = networkUsageDurationPresentationToUiMapper.map(state.usageTimeInMilliseconds) as String,
                        numberOfEvents = state.run { if (numberOfEvents > 0) numberOfEvents.toString() else "\u2014" },
                        lteConnectionStatus = lteConnectionStatusPresentationToUiMapper.map(
                            LteConnectionState(
                                state.lteConnectionStatus, state.isActive
                            )
                        ) as LteConnectionStatus
                    )
                }
            }
        }
    }
}
