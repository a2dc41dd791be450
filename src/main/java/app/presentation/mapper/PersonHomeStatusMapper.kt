/*
 * Turns a DeviceOwnerSummary into the AvatarModel a view shows. A location becomes a household
 * avatar with a fixed label, and an unassigned owner becomes the empty avatar. A person becomes a
 * titled avatar whose subtitle comes from ResourceTimestampMapper. The person's image passes
 * through ProfileAvatarMapper first and then through the injected avatar mapper.
 */
package app.presentation.mapper

import android.content.res.Resources
import app.auth.mapping.AvatarStatePresentationToUiMapper
import app.avatar.AvatarModel
import app.common.mapper2.UiMapper
import model.DeviceOwnerSummary
import person.device.presentation.ProfileAvatarMapper
import com.plumewifi.plume.R

class PersonHomeStatusMapper(
    private val homeSinceDatePresentationToUiMapper: ResourceTimestampMapper,
    private val personAvatarPresentationToUiMapper: AvatarStatePresentationToUiMapper,
    private val resources: Resources
) : UiMapper<Any, AvatarModel>() {
    /**
     * Throws ClassCastException if the input is not a DeviceOwnerSummary.
     */
    override fun mapInput(input: Any): AvatarModel = when (val personState = input as DeviceOwnerSummary) {
        DeviceOwnerSummary.Location -> {
            val label =
                resources.getString(R.string.person_details_timeout_at_home_profile_label)
            AvatarModel.Household(label)
        }
        is DeviceOwnerSummary.Person -> {
            val personName = personState.name
            // Both branches format the same timestamp and differ only in the label resource. For
            // example, isAtHome true selects the home-since label.
            val personSubtitle = if (personState.isAtHome) {
                homeSinceDatePresentationToUiMapper.map(
                    ResourceTimestampMapper.MapperInput(
                        resourceString = R.string.person_details_home_since_label,
                        timeStamp = personState.timestamp
                    )
                )
            } else {
                homeSinceDatePresentationToUiMapper.map(
                    ResourceTimestampMapper.MapperInput(
                        resourceString = R.string.people_person_state_not_at_home_time_label,
                        timeStamp = personState.timestamp
                    )
                )
            }
            // A fresh ProfileAvatarMapper is created on every call rather than injected.
            val personProfileImage =
                personAvatarPresentationToUiMapper.map(ProfileAvatarMapper().map(personState.imageUrl))
            // A zero timestamp makes ResourceTimestampMapper insert an empty time. Hiding the
            // subtitle in that case avoids showing a label with no time in it.
            val showSubtitle = personState.timestamp != 0L
            AvatarModel.Person(
                title = personName,
                subtitle = personSubtitle,
                personImage = personProfileImage,
                isSubtitleVisible = showSubtitle
            )
        }
        DeviceOwnerSummary.Unassigned -> AvatarModel.EmptyAvatar
    }
}
