/*
 * Converts an Assignee into a PersonSummary card model, keeping isAssigned in both cases.
 * Household cards get a fixed localized name and the household avatar. Person cards keep their ID
 * and name, and the injected image mapper turns their image URL into an image model.
 */
package app.settings.passwordcontrol

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devicedetails.Assignee
import app.devices.ui.ImageSource as ImageUiModel
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.plumewifi.plume.R
import ui.profile.model.PersonSummary

class PersonCardMapper(
    private val resources: Resources,
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper
) : UiMapper<Assignee, PersonSummary>() {
    override fun mapInput(input: Assignee): PersonSummary {
        return when (input) {
            is Assignee.Household -> {
                // The label comes from resources, not from the input, because Assignee.Household
                // supplies only isAssigned.
                PersonSummary.Household(
                    isAssigned = input.isAssigned,
                    personName = resources.getString(R.string.assign_device_unassigned_category),
                    personImage = ImageUiModel.Avatar(R.drawable.ic_household)
                )
            }
            is Assignee.Person -> {
                // Only the image needs the injected mapper; the ID and name pass through
                // unchanged.
                PersonSummary.Person(
                    isAssigned = input.isAssigned,
                    personId = input.personId,
                    personName = input.personName,
                    personImage = personImagePresentationToUiMapper.map(input.personImageUrl)
                )
            }
        }
    }
}
