/*
 * Chooses one summary card model for each priority state with an exhaustive when. States without a
 * payload map to fixed cards. The enabled states also build a localized subtitle around a time
 * formatted by the timestamp mapper. Device icons are resolved at the small size through the
 * provider with the held context, and categories go through the category mapper. The three
 * expiring priorities share formatExpiryTime, so they always use the same label.
 */
package mapper

import android.content.Context
import android.content.res.Resources
import app.caldanor.TrafficPrioritySummaryUiModel
import app.common.mapper2.UiMapper
import caldanor.CaldaNorState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import ui.caldanor.mapper.CategorySummaryToUiMapper
import ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper

/**
 * Maps the presented traffic priority state to what the home screen's priority summary card shows.
 */
class TrafficPrioritySummaryPresentationToUiMapper(
    private val categorySummaryToUiMapper: CategorySummaryToUiMapper,
    private val midaNoExpirationTimeStampUiMapper: MidaNoExpirationTimeStampUiMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val resources: Resources,
    private val context: Context
) : UiMapper<CaldaNorState, TrafficPrioritySummaryUiModel>() {

    /**
     * Only the enabled branches touch resources. ValneTorEnabled alone uses the active-since label
     * with its start time. The person, device and category branches show their expiry time through
     * formatExpiryTime.
     */
    override fun mapInput(input: CaldaNorState): TrafficPrioritySummaryUiModel = when (input) {
        // Disabled offers to turn priority on.
        CaldaNorState.Disabled -> TrafficPrioritySummaryUiModel.DisabledEnablePriority
        // Paused is shown as blocked priority, not as a disabled card.
        CaldaNorState.Paused -> TrafficPrioritySummaryUiModel.DisabledBlockedPriority
        // Unavailable is shown as the basic-mode card.
        CaldaNorState.Unavailable -> TrafficPrioritySummaryUiModel.BasicModePriority
        // While a change is pending or the state is unknown, the automatic priority is shown
        // read-only; once a priority has run out, the automatic priority is in charge.
        CaldaNorState.Pending -> TrafficPrioritySummaryUiModel.AutomatedReadOnlyPriority
        CaldaNorState.Expired -> TrafficPrioritySummaryUiModel.AutomatedEnabledPriority
        // Unknown shares Pending's read-only card, so these two states look the same on screen.
        CaldaNorState.Unknown -> TrafficPrioritySummaryUiModel.AutomatedReadOnlyPriority
        is CaldaNorState.ValneTorEnabled -> TrafficPrioritySummaryUiModel.ValneTorEnabled(
            subtitle = resources.getString(
                R.string.traffic_priority_active_since_label,
                midaNoExpirationTimeStampUiMapper.formatSafely(input.activeSinceInMilliseconds)
            )
        )
        is CaldaNorState.PersonPriorityEnabled -> TrafficPrioritySummaryUiModel.PersonPriorityEnabled(
            personName = input.personName,
            personImageUrl = input.personImageUrl,
            subtitle = formatExpiryTime(input.expiresAtInMilliseconds)
        )
        is CaldaNorState.DevicePriorityEnabled -> TrafficPrioritySummaryUiModel.DevicePriorityEnabled(
            deviceName = input.deviceName,
            deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                iconSize = DeviceIconResourceSize.SMALL,
                deviceType = input.deviceIcon,
                context = context
            ),
            subtitle = formatExpiryTime(input.expiresAtInMilliseconds)
        )
        is CaldaNorState.CategoryPriorityEnabled -> TrafficPrioritySummaryUiModel.CategoryPriorityEnabled(
            category = categorySummaryToUiMapper.map(input.prioritizedCategory),
            subtitle = formatExpiryTime(input.expiresAtInMilliseconds)
        )
    }

    /** The expiry time in the location's time zone, inside the "Until ..." label. */
    private fun formatExpiryTime(expiresAtInMilliseconds: Long): String = resources.getString(
        R.string.traffic_boost_expiry_time_label,
        midaNoExpirationTimeStampUiMapper.formatSafely(expiresAtInMilliseconds)
    )
}
