/*
 * Produces the status block shown under a device row from its DeviceState. It first takes a
 * last-connected time from the states that carry one and formats it with the recent-timestamp
 * mapper. It then picks one NodeStatusUiModel per state and fills its text from string resources.
 * Scheduled, one-time-access and frozen states also get a schedule line from formatScheduleText,
 * whose length follows isShortFormat. Timeout states instead show an end time, built by passing
 * their duration in seconds, as a Long, to the ends-at mapper.
 */
package devicelist.mapper

import android.content.res.Resources
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import device.NodeStatusUiModel
import freeze.mapper.SyraVoRepeatStringProvider
import app.freeze.presentation.SyraVoIntervalPresentationModel
import app.common.mapper2.UiMapper
import app.model.DeviceState
import app.time.strings.LocationTimeStampToUiMapper
import ui.state.DeviceStatusText

/**
 * isShortFormat is fixed when the mapper is built, so every schedule line this instance produces
 * uses the same format.
 */
class DeviceItemSubtitleUiMapper(
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val syraVoRepeatStringProvider: SyraVoRepeatStringProvider,
    private val timestampToEndsAtDateTimestampUiMapper: LocationTimeStampToUiMapper,
    private val resources: Resources,
    private val isShortFormat: Boolean
) : UiMapper<DeviceState, NodeStatusUiModel>() {

    override fun mapInput(input: DeviceState): NodeStatusUiModel {
        // NeverConnectedState, Timeout, Frozen and UnknownState fall to else and give 0L. The
        // formatter still runs with zero for them, but none of their branches below uses the
        // resulting string.
        val lastConnectedTimestamp = when (input) {
            is DeviceState.Disconnected -> input.lastConnectedAtMilliseconds
            is DeviceState.Connected -> input.lastConnectedAtMilliseconds
            is DeviceState.Scheduled -> input.lastConnectedAtMilliseconds
            is DeviceState.ScheduledOneTimeAccess -> input.lastConnectedAtMilliseconds
            else -> 0L
        }
        // The timestamp is formatted once, before the branch, so Connected, Disconnected,
        // Scheduled and ScheduledOneTimeAccess all share this one string.
        val lastConnectedString = snakeTimestampUiMapper.formatSafely(lastConnectedTimestamp)
        // There is no else branch, so any new DeviceState subtype needs a case here. Scheduled and
        // ScheduledOneTimeAccess reuse the Connected text as their subtitle. Disconnected is also
        // given the raw timestamp alongside the formatted one.
        return when (input) {
            is DeviceState.Connected -> NodeStatusUiModel.Connected(
                subtitle = DeviceStatusText.Connected(lastConnectedString).getText(
                    resources
                )
            )

            is DeviceState.Disconnected -> NodeStatusUiModel.Disconnected(
                subtitle =
                DeviceStatusText
                    .Disconnected(lastConnectedString, lastConnectedTimestamp)
                    .getText(resources)
            )

            // A device that never connected is shown as frozen indefinitely. The Frozen case
            // further down has no subtitle, only a freeze type and a schedule status.
            DeviceState.NeverConnectedState -> NodeStatusUiModel.IndefinitelyFrozen(
                subtitle = resources.getString(R.string.device_list_frozen_indefinitely_sub_text)
            )

            is DeviceState.Scheduled -> NodeStatusUiModel.Scheduled(
                subtitle = DeviceStatusText.Connected(lastConnectedString).getText(
                    resources
                ),
                freezeType = resources.getString(R.string.freeze_new_schedule_freeze_internet),
                freezeStatus = formatScheduleText(input.name, input.schedules)
            )

            is DeviceState.ScheduledOneTimeAccess -> NodeStatusUiModel.ScheduledOneTimeAccess(
                subtitle = DeviceStatusText.Connected(lastConnectedString).getText(
                    resources
                ),
                freezeType = resources.getString(R.string.device_scheduled_freeze_one_time_access),
                freezeStatus = formatScheduleText(input.name, input.schedules)
            )

            is DeviceState.Timeout -> NodeStatusUiModel.Timeout(
                subtitle = DeviceStatusText.Timeout(
                    timestampToEndsAtDateTimestampUiMapper.formatSafely(input.durationInSeconds.toLong())
                ).getText(resources)
            )

            is DeviceState.Frozen -> NodeStatusUiModel.Frozen(
                freezeType = resources.getString(R.string.device_list_frozen_sub_text),
                freezeStatus = formatScheduleText(input.name, input.schedules)

            )

            // An unknown state is presented as quarantined.
            DeviceState.UnknownState -> NodeStatusUiModel.Quarantined(
                subtitle = resources.getString(R.string.device_list_quarantined_sub_text)
            )
        }
    }

    /**
     * Joins the state name and the rendered schedules with ", ". For example, the name "Bedtime"
     * with schedules rendered as "Daily" gives "Bedtime, Daily". The false flag is passed
     * unchanged to formatSchedules.
     */
    private fun formatScheduleText(
        name: String,
        schedules: Collection<SyraVoIntervalPresentationModel>
    ): String = name + ", " +
        syraVoRepeatStringProvider.formatSchedules(
            SyraVoRepeatStringProvider.ProviderInput(
                schedules,
                isShortFormat,
                resources
            ),
            false
        )
}
