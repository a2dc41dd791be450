/*
 * Navigation directions from the people screen to the person details action sheet, passing
 * personId under the "person_id" key, the same key the assign-device action uses.
 */
package people.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class PersonDetailsActionSheetAction(val personId: String) : NavDirections {

    override val actionId: Int = R.id.peopleFragment_to_person_details_action_sheet

    override val arguments: Bundle
        get() {
            return bundleOf (
                "person_id" to personId
            )
        }

    override fun toString(): String = "PeopleFragmentToPersonDetailsActionSheet(personId=$personId)"

}
