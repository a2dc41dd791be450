package app.auth.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devices.ui2.EmployeeDetailsHeaderUiModel
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import devicestate.PersonDetailsHeaderPresentationModel

class PersonHeaderPresentationToUiMapper(
    private val resources: Resources,
    private val profileAvatarPresentationToUiMapper: ProfileAvatarPresentationToUiMapper,
    private val timestampToSnakeTimestampUiMapper: RecentTimeStampUiMapper
) : UiMapper<PersonDetailsHeaderPresentationModel, EmployeeDetailsHeaderUiModel>() {
    override fun mapInput(input: PersonDetailsHeaderPresentationModel): EmployeeDetailsHeaderUiModel {
        val name = input.name
        // Picks the header's last-seen line: empty with no primary device, fixed text for a zero
        // timestamp, else formatted time.
        val lastEventText = when {
            input.primaryDeviceMacAddress.isEmpty() -> ""
            // A zero timestamp is treated as unknown and shows the more-than-thirty-days text
            // instead of formatting zero.
            input.connectionStateChangeTimestamp == 0L -> resources.getString(R.string.person_last_seen_more_than_thirty_days_timestamp)
            else -> resources.getString(
                if (input.isConnectedNow) {
                    R.string.person_at_work_timestamp
                } else {
                    R.string.person_last_seen_timestamp
                },
                timestampToSnakeTimestampUiMapper.formatValue(input.connectionStateChangeTimestamp)
            )
        }
        // The avatar goes through its own mapper so header and list images stay consistent.
        val employeeImage = profileAvatarPresentationToUiMapper.map(input.personImageUrl)
        return EmployeeDetailsHeaderUiModel(
            name = name,
            lastEvent = lastEventText,
            employeeImage = employeeImage
        )
    }
}
