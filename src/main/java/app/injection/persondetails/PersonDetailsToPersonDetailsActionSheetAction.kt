/*
 * Describes navigation from person details to its action sheet, passing the person id under the
 * key person_id, the same key the assign-device list action uses.
 */
package app.injection.persondetails

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

data class PersonDetailsToPersonDetailsActionSheetAction(
    private val personId: String
) : NavDirections {

    private val id: Int = R.id.personDetailsFragment_to_person_details_action_sheet

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        putString("person_id", personId)
    }

    override fun toString(): String =
        "PersonDetailsFragmentToPersonDetailsActionSheet(personId=$personId)"
}
