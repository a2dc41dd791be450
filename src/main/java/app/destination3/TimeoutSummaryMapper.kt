/*
 * Builds a one-line timeout summary for a device. A Custom timeout gives an "ends" string built
 * from its timeoutSecondsLeft value, and a Template timeout gives the label of its mapped
 * schedule. Otherwise the freeze state decides: Scheduled, ScheduledOneTimeAccess and Frozen give
 * the state's name, a comma, then its formatted schedules. Every other freeze state gives an empty
 * string.
 */
package app.destination3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.time.strings.LocationTimeStampToUiMapper
import com.plumewifi.plume.R
import devices.presentation.FreezeState as TimeoutState
import freeze.mapping.FreezeState
import freeze.mapper.SyraVoRepeatStringProvider

class TimeoutSummaryMapper(
    private val resources: Resources,
    private val templateIdPresentationToUiMapper: TemplateIdPresentationToUiMapper,
    private val syraVoRepeatStringProvider: SyraVoRepeatStringProvider,
    private val timestampToEndsAtDateTimestampUiMapper: LocationTimeStampToUiMapper
) : UiMapper<TimeoutSummaryMapper.MapperInput, String>() {
    override fun mapInput(input: MapperInput): String {
        return when (val timeoutState = input.timeoutState) {
            is TimeoutState.Custom -> {
                resources.getString(
                    R.string.timeout_header_time_ends,
                    timestampToEndsAtDateTimestampUiMapper.formatSafely(timeoutState.timeoutSecondsLeft)
                )
            }
            is TimeoutState.Template -> templateIdPresentationToUiMapper.map(timeoutState.selraNexType)
                .getLabel(resources)
            else -> {
                // This inner return leaves mapInput directly. The freeze state is only consulted
                // when the timeout state is neither Custom nor Template.
                return when (val freezeState = input.freezeState) {
                    is FreezeState.Scheduled,
                    is FreezeState.ScheduledOneTimeAccess,
                    is FreezeState.Frozen -> {
                        // The schedules, the input's is24Hour flag and the resources are passed
                        // together in one ProviderInput, along with false as the second argument.
                        val scheduleString = syraVoRepeatStringProvider.formatSchedules(
                            SyraVoRepeatStringProvider.ProviderInput(
                                freezeState.schedules,
                                input.is24Hour,
                                resources
                            ),
                            false
                        )
                        "${freezeState.name}, $scheduleString"
                    }
                    else -> ""
                }
            }
        }
    }

    /**
     * Both states travel together because the freeze state is used only as a fallback when the
     * timeout state does not decide the text.
     */
    data class MapperInput(
        val timeoutState: TimeoutState,
        val freezeState: FreezeState,
        val is24Hour: Boolean
    )
}
