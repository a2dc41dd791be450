/*
 * Turns a CaldaNor domain state into the traffic-priority summary UI model. Cases that carry no
 * data map to the UI object of the same name. Enabled, Device and Details each add an expiry
 * label, and ActiveTime adds an active-time label. Every time label is made the same way:
 * MidaNoExpirationTimeStampUiMapper.formatSafely renders the timestamp, and the result is placed
 * into a string resource.
 */
package ui.caldanor.mapper

import android.content.Context
import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.caldanor.domain.CaldaNorState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import ui.caldanor.model.TrafficPrioritySummaryUiModel

class CaldaNorStatusToUiMapper(
    private val categorySummaryPresentationToUiMapper: CategorySummaryToUiMapper,
    private val resources: Resources,
    private val midaNoExpirationTimeStampUiMapper: MidaNoExpirationTimeStampUiMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context
) : UiMapper<CaldaNorState, TrafficPrioritySummaryUiModel>() {

    /**
     * The when has no else branch, so a new CaldaNorState must be mapped here before this
     * compiles.
     */
    override fun mapInput(input: CaldaNorState) = when (input) {
        CaldaNorState.Unknown -> TrafficPrioritySummaryUiModel.Unknown
        CaldaNorState.Error -> TrafficPrioritySummaryUiModel.Error
        CaldaNorState.Disabled -> TrafficPrioritySummaryUiModel.Disabled
        CaldaNorState.Starting -> TrafficPrioritySummaryUiModel.Starting
        CaldaNorState.Stopping -> TrafficPrioritySummaryUiModel.Stopping
        CaldaNorState.Pending -> TrafficPrioritySummaryUiModel.Pending
        is CaldaNorState.Enabled -> {
            // The category comes from CategorySummaryToUiMapper applied to the state's mode, so a
            // new mode kind needs a branch there as well.
            TrafficPrioritySummaryUiModel.Enabled(
                category = categorySummaryPresentationToUiMapper.map(input.mode),
                expiryTime = formatExpiryTime(input.expiryTimestamp)
            )
        }
        is CaldaNorState.Device -> {
            // The icon is resolved at SMALL size through the provider's defaults, with the context
            // passed as the device info provider.
            TrafficPrioritySummaryUiModel.Device(
                name = input.deviceName,
                icon = deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                    size = DeviceIconResourceSize.SMALL,
                    deviceIcon = input.icon,
                    deviceInfoProvider = context
                ),
                expiryTime = formatExpiryTime(input.timestamp)
            )
        }

        is CaldaNorState.Details -> {
            TrafficPrioritySummaryUiModel.Details(
                title = input.title,
                summaryText = input.subtitle,
                expiryTime = formatExpiryTime(input.timestamp)
            )
        }

        is CaldaNorState.ActiveTime -> TrafficPrioritySummaryUiModel.ActiveTime(
            resources.getString(
                R.string.traffic_boost_active_time_label,
                midaNoExpirationTimeStampUiMapper.formatSafely(input.timestamp)
            )
        )
    }

    /**
     * Shared by Enabled, Device and Details, so the three always show the same expiry label for
     * the same timestamp; the formatted time becomes the argument of
     * traffic_boost_expiry_time_label.
     */
    private fun formatExpiryTime(expiryTimestamp: Long): String {
        val expiryTime =
            midaNoExpirationTimeStampUiMapper.formatSafely(expiryTimestamp)
        return resources.getString(R.string.traffic_boost_expiry_time_label, expiryTime)
    }
}
