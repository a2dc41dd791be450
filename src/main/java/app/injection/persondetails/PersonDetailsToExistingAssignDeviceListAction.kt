/*
 * Describes navigation from person details to the existing assign-device list, passing the person
 * id as a string argument that the destination reads under the key person_id.
 */
package app.injection.persondetails

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

data class PersonDetailsToExistingAssignDeviceListAction(
    private val personId: String
) : NavDirections {

    private val id: Int = R.id.personDetailsFragment_to_existingAssignDeviceListFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        putString("person_id", personId)
    }

    override fun toString(): String =
        "PersonDetailsFragmentToExistingAssignDeviceListFragment(personId=$personId)"
}
